/*
 * A function value that, when called, returns the host activity's ViewModelStore, so view models
 * created through it live in the activity's scope.
 */
package com.brinerio.cricdost.cricspace.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

/** Delegate that provides a [ViewModelStore] from an activity.  */
class ActivityViewModelStoreProvider(fragment: Fragment) : () -> ViewModelStore {

    private val fragment: Fragment

    override operator fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached at the time
        // of the call.
        val activity: FragmentActivity = fragment.requireActivity()
        return activity.getViewModelStore()
    }

    init {
        this.fragment = fragment
    }
}
