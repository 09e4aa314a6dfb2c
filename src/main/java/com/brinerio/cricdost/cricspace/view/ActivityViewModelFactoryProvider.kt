/*
 * A function value that, when called, returns the host activity's default
 * ViewModelProvider.Factory, so a fragment can create view models with the activity's factory.
 */
package com.brinerio.cricdost.cricspace.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/** Delegate that provides a view model factory from an activity.  */
class ActivityViewModelFactoryProvider(fragment: Fragment) : () -> ViewModelProvider.Factory {

    private val fragment: Fragment

    override operator fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is not attached, so call
        // this only once it is.
        val activity: FragmentActivity = fragment.requireActivity()
        return activity.getDefaultViewModelProviderFactory()
    }

    init {
        this.fragment = fragment
    }
}
