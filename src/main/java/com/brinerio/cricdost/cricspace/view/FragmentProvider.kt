/*
 * A function value that returns the fragment given at construction, the same one on every call.
 */
package com.brinerio.cricdost.cricspace.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
