/*
 * Hosts the wagon-wheel fragment and returns its outcome as an activity result. onCreate builds
 * the fragment from the launching intent's run and score data, but only when the page type is
 * PAGE_TYPE_WAGON_WHEEL_NEW. Otherwise the container stays empty. The fragment reports back
 * through WagonInterface, and each callback writes extras onto the launching intent, sets it as an
 * OK result and finishes.
 */
package com.brinerio.matchscoring.toss

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.ActivitySecondaryNewBinding
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.wagon.WagonWheelFragment

class SecondaryActivityNew : AppCompatActivity(), WagonWheelFragment.WagonInterface {
    var binding: ActivitySecondaryNewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecondaryNewBinding.inflate(layoutInflater)
        setContentView(
            binding!!
                .root
        )
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // getInt returns 0 when the extra is absent, and 0 matches no page type, so
                // nothing is shown.
                if (bundle.getInt(ScoreConstants.PAGE_TYPE) == PageType.PAGE_TYPE_WAGON_WHEEL_NEW) {
                    val run: String? = bundle.getString("run")
                    val scoreData = bundle.getParcelable<ScoreData>("score_data")
                    val wagonWheelFragment: WagonWheelFragment =
                        WagonWheelFragment.newInstance(scoreData, run)
                    switchFragments(wagonWheelFragment, "wagon wheel")
                }
            }
        }
    }

    /**
     * Replaces whatever is in the container without a back stack entry, so Back leaves the
     * activity instead of popping the fragment.
     */
    private fun switchFragments(fragment: Fragment, mTag: String) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.container, fragment, mTag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    override fun backToScoreCard(updateWagonSettings: Boolean) {
        // The launching intent is reused, so the caller gets its original extras back along with
        // Type noAxis.
        intent.putExtra("Type", "noAxis")
        intent.putExtra("wagonSettingsUpdated", updateWagonSettings)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun callScoreAddApi(x: String, y: String, updateWagonSettings: Boolean) {
        // Type addAxis tells the caller to read xAxis and yAxis, which are returned exactly as the
        // strings received.
        intent.putExtra("Type", "addAxis")
        intent.putExtra("xAxis", x)
        intent.putExtra("yAxis", y)
        setResult(RESULT_OK, intent)
        finish()
    }
}
