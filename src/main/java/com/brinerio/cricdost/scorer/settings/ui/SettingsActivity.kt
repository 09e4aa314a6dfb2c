/*
 * Hosts the settings screens in binding.container. onCreate sets the binding's view, then adds the
 * settings fragment only on a fresh start, since after recreation the fragment manager restores
 * it. openPrivacySettings, reached through OnSettingsInteraction, replaces that fragment and
 * records the step on the back stack, so Back returns to settings.
 */
package com.brinerio.cricdost.scorer.settings.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brinerio.cd.settings.OnSettingsInteraction
import com.brinerio.cricdost.scorer.databinding.ActivitySettingsBinding

/**
 * Hosts SettingsFragment, and opens PrivacySettingsFragment over it when asked.
 */
class SettingsActivity : AppCompatActivity(), OnSettingsInteraction {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Skipped on recreation: otherwise a fresh SettingsFragment would replace the restored one
        // and lose its state.
        if (savedInstanceState == null) {
            switchFragments(SettingsFragment.newInstance(), "Settings", false)
        }
    }

    override fun openPrivacySettings() {
        switchFragments(PrivacySettingsFragment.newInstance(), "PrivacySettings", true)
    }

    private fun switchFragments(fragment: Fragment, mTag: String, addToBackStack: Boolean) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(binding.container.id, fragment, mTag)
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // The first fragment stays off the back stack, so Back from it finishes the activity
        // rather than emptying the container.
        if (addToBackStack) ft.addToBackStack(mTag)
        ft.commit()
    }
}
