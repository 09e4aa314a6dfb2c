package com.brinerio.cricdost.scorer

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.brinerio.cricdost.DashboardNearMeFragment
import com.brinerio.cricdost.cricspace.view.AddPostActivity
import com.brinerio.cricdost.cricspace.view.CricSpaceFragment
import com.brinerio.cricdost.scorer.databinding.ActivitySecondaryBinding
import com.brinerio.cricdost.scorer.match.MatchListFragment
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.cricdost.utils.Utils

class SecondaryActivity : AppCompatActivity(), CricSpaceFragment.CricspaceInterface {


    private lateinit var binding: ActivitySecondaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecondaryBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        val bundle: Bundle? = this.intent.extras
        if (bundle != null && savedInstanceState == null) {
            // A missing "pageType" reads as 0; any value other than 16, 17 or 18 leaves the
            // container empty.
            val mPageType = bundle!!.getInt("pageType")
            // Page type 16 opens the cricket match list
            if (mPageType == AppConstant.PAGE_TYPE_MATCHES) {
                // Not added to the back stack, so Back closes the activity rather than leaving it
                // empty. Only on a first start; after recreation the restored fragment stays.
                switchFragments(
                    MatchListFragment.newInstance(
                        "CD_MATCHES",
                        "ALL",""), "Contact_Us", false)
            } else if (mPageType == 18) {
                // Page type 18 opens the social feed
                switchFragments(CricSpaceFragment.newInstance("", ""), "CricSpace", false)
            }
            // Page type 17 opens the near-me map
            if (mPageType == 17) switchFragments(DashboardNearMeFragment(), "Near_Me", false)
        }

    }

    private fun switchFragments(fragment: Fragment, mTag: String, addToBackStack: Boolean) {
        val manager: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.replace(binding.container.id, fragment!!, mTag)
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (addToBackStack) ft.addToBackStack(mTag)
        ft.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar Up arrow behaves like Back.
                onBackPressed()
                return true
            }
            R.id.menu_add_post -> {
                startActivity(Intent(this, AddPostActivity::class.java))
                return true
            }
            else -> {
            }
        }
        super.onOptionsItemSelected(item)
        // Every other item is reported as not handled, whatever the superclass returns.
        return false
    }

    /** The feed's "add post" action shows when the app's features allow posting. */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_add_post)?.isVisible = SharedPrefUtils.canAddPost()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun viewUser(userId: String) {
        Utils.openPlayerDetails(this, userId)
    }
}
