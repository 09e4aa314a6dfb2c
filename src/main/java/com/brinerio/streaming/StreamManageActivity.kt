package com.brinerio.streaming

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brinerio.streaming.manage.ui.StreamerMangeFragment
import com.brinerio.streaming.manage.ui.TickerSubscriptionPackageFragment

class StreamManageActivity : AppCompatActivity(), TickerSubscriptionPackageFragment.OnFragmentInteractionListener{


    private lateinit var pref: SharedPreferences
    var pageType = 0

    /**
     * Runs on every creation, including after rotation, so a restored fragment is swapped for a
     * new instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secondary)
        pref = getSharedPreferences(HelperConstants.myPreference, AppCompatActivity.MODE_PRIVATE)

        if(intent.extras!=null){
            val extras = intent.extras
            // getInt gives 0 when PAGE_TYPE is absent, so nothing is shown. The !! applies only to
            // extras already checked for null.
            pageType = extras?.getInt(
                HelperConstants.PAGE_TYPE
            )!!
            if(pageType == HelperConstants.PAGE_TYPE_CHOOSE_CAMERAMEN){
                // Without match_id the container stays empty.
                if(intent.extras!!.containsKey("match_id")){
                    val matchId = intent.extras!!.getInt("match_id")
                    switchFragments(StreamerMangeFragment.newInstance(matchId), "Streamer")
                }
            }
        }
    }

    private fun switchFragments(fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The id comes from com.brinerio.cricdost.R, so activity_secondary must contain a view
        // with it. Replace drops any fragment already there.
        ft.replace(com.brinerio.cricdost.R.id.container, fragment, tag)
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft.commit()
    }

    override fun goToPaymentProcess(packageId: String, templateId: String, amount: String) {

    }
}
