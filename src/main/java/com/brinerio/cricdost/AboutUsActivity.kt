/*
 * Shows an About screen by inflating the view binding and setting the shared toolbar's title and
 * back action while hiding its menu icon. It then places an AboutUsFragment in the container.
 */
package com.brinerio.cricdost

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brinerio.cricdost.databinding.ActivityAboutUsBinding

class AboutUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutUsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupToolbar()
        // Only on a first start; after recreation the fragment manager restores the fragment.
        // Replace, rather than add, keeps a single fragment in the container.
        if (savedInstanceState == null) switchFragments(AboutUsFragment(), "About Us")
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = "About"
        binding.toolbar.imgBack.setOnClickListener {
            // switchFragments adds no back-stack entry, so this closes the activity.
            onBackPressed()
        }
        binding.toolbar.imgMenu.visibility = View.GONE
    }

    private fun switchFragments(f: Fragment, mTag: String) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, f, mTag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // commit() is asynchronous, so the fragment appears once the main thread runs the
        // transaction.
        transaction.commit()
    }
}
