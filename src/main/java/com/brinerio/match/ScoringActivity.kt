/*
 * Hosts the scoring fragment for one match, whose id is read from the launching intent, and acts
 * as that fragment's callback target, turning its requests into other screens or a server call. A
 * scorer change goes from the search screen's first selected user into a change-scorer request on
 * the update view model. observeResponse then tells the fragment when that request succeeds, or
 * shows the error text. A finished re-toss rebuilds the fragment from scratch, a wagon-wheel
 * result is handed to the fragment through onActivityResult, and leaving the screen takes two back
 * presses within two seconds.
 */
package com.brinerio.match

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.details.viewmodel.UpdateMatchViewModel
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.scoring.ScoringFragment
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.toss.PageType
import com.brinerio.matchscoring.toss.SecondaryActivityNew
import com.brinerio.matchscoring.toss.TossManageActivity
import com.brinerio.streaming.manage.ui.ManageLiveStreamActivity
import com.brinerio.search.SearchActivity

import org.json.JSONObject

class ScoringActivity : AppCompatActivity(), ScoringFragment.OnScoringInteraction {

    /**
     * Stays 0 until onCreate reads "match_id"; if the extra is missing, the 0 is kept and passed
     * to the fragment and to every request built here.
     */
    var matchId = 0
    /**
     * Created lazily, so the repository only exists once the view model factory below first asks
     * for it.
     */
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The factory first runs when observeResponse touches updateViewModel during onCreate, and the
     * model is kept across configuration changes.
     */
    private val updateViewModel: UpdateMatchViewModel by viewModels {
        VMProviderFactoryCreateMatch(
            application,
            repository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score);

        // Must run before switchFragments so the fragment is built with the real id; getInt's
        // second argument keeps the current value when the key is absent.
        intent?.extras?.let {
            matchId = it.getInt("match_id", matchId);
        }
        // Not added to the back stack, so pressing back does not pop the container back to empty.
        switchFragments(ScoringFragment.newInstance(matchId), "scoring", false);
        // Registered once per onCreate and bound to this activity's lifecycle.
        observeResponse()
    }

    /**
     * Created as a field initializer, so it is registered before the activity starts, as the
     * Activity Result API requires.
     */
    private val startForResultScorer =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A missing list becomes an empty one, so the size check below simply skips the
                // request.
                val selectedPlayers =
                    result.data?.extras?.getParcelableArrayList<User>("selected_player")
                        ?: ArrayList();
                selectedPlayers.let {
                    // The search is single-select, so only the first user is used; an empty
                    // selection sends nothing.
                    if (it.size > 0) {
                        changeMatchScorer(it[0].userId);
                    }
                }
            }
        }

    /**
     * replace drops whatever fragment is in R.id.container, so the container holds one fragment
     * and findFragmentById later returns it.
     */
    @SuppressLint("ApplySharedPref")
    private fun switchFragments(
        fragment: Fragment,
        mTag: String,
        canAddtoBackStack: Boolean
    ) {
        val manager = supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.replace(R.id.container, fragment, mTag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (canAddtoBackStack) {
            transaction.addToBackStack(mTag)
        }
        transaction.commit()
    }

    /**
     * Set by the first back press and cleared by the delayed post two seconds later.
     */
    private var doubleBackPressed = false

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (doubleBackPressed) {
            super.onBackPressed()
        } else {
            // For example, a press at 0 s arms the flag, and a second press at 1.5 s leaves; a
            // second press at 2.5 s only arms it again.
            doubleBackPressed = true
            showToast("Please click again to leave this page")
            Handler(Looper.getMainLooper()).postDelayed({ doubleBackPressed = false }, 2000)
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun chooseCameraman() {
        // the streaming screen where match info assigns the match's cameramen
        startActivity(Intent(this, ManageLiveStreamActivity::class.java).putExtra("match_id", matchId))
    }

    /**
     * Single-select player search; the chosen user comes back through startForResultScorer.
     */
    override fun searchNewScorer() {
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("type", "player");
        intent.putExtra("isMultiSelect", false);
        startForResultScorer.launch(intent)
    }

    private fun changeMatchScorer(userId: String) {
        val subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", updateViewModel.deviceKey)
            subAction.put("MATCH_ID", matchId)
            subAction.put("SCORER", userId)
        } catch (ex: Exception) {
        }

        // The nested object travels as one JSON text under "subAction", e.g.
        // {"DEVICE_KEY":…,"MATCH_ID":12,"SCORER":"u1"}.
        val paramObject =
            subAction.toString()

        val queryParam = mapOf(
            Pair("mod", "MatchScore"),
            Pair("actionType", "change-scorer"),
            Pair("subAction", paramObject)
        )
        // The reply arrives later on xscResponse and is handled in observeResponse.
        updateViewModel.makeApiCall(queryParam)
    }

    /** The toss again; once it is done, scoring starts over from what it set. */
    private val startForResultToss =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A new instance replaces the old fragment, so any state held by the old one is
                // dropped.
                switchFragments(ScoringFragment.newInstance(matchId), "scoring", false)
            }
        }

    /**
     * Only matchId is passed on to the toss screen.
     */
    override fun initReToss(matchId: Int, tournId: Int, status: String) {
        startForResultToss.launch(Intent(this, TossManageActivity::class.java).putExtra("match_id", matchId))
    }

    override fun startAwardFlow(tournId: String) {
    }

    /**
     * matchLocation fills the dialog message; OK opens the create-match screen with no extras.
     */
    override fun startRematchFlow(matchId: Int, matchLocation: String, groundId: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.rematch_title)
            .setMessage(getString(R.string.rematch_message, matchLocation))
            .setPositiveButton(R.string.ok) { _, _ -> startActivity(Intent(this, CreateMatchActivity::class.java)) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun openDlsWebpage() {

    }

    override fun reportIssue(matchId: String, description: String) {

    }

    fun observeResponse() {
        // getContentIfNotHandled can give null, which matches no branch and is ignored.
        updateViewModel.xscResponse.observe(this) { response ->
            when (val userResponse = response.getContentIfNotHandled()) {
                is Resource.Success -> {
                    // Success without data does nothing, and the fragment is only told when the
                    // container holds a ScoringFragment.
                    if (userResponse.data != null) {
                        val fr = supportFragmentManager.findFragmentById(R.id.container)
                        if(fr is ScoringFragment) {
                            fr.onScorerChanged()
                        }
                    }
                }
                is Resource.Error -> {
                    // An error without a message shows nothing; the toast uses
                    // DataStoreUtil.context, not this activity.
                    userResponse.message?.let {
                        Utils.showToast(
                            DataStoreUtil.context,
                            it
                        )
                    }
                }
                is Resource.Loading -> {
                }
            }
        }
    }

    override fun openWagonWheel(runs: Int, scoreData: ScoreData, position: Int) {
        val intent = Intent(this, SecondaryActivityNew::class.java)
        val bundle = Bundle()
        // The run count is sent as a String even though it arrives as an Int.
        bundle.putString("run", runs.toString())
        bundle.putInt("page_type", PageType.PAGE_TYPE_WAGON_WHEEL_NEW)
        bundle.putParcelable("score_data", scoreData)
        intent.putExtras(bundle)
        // Only results whose code equals REQ_CODE_WAGON_WHEEL (1) reach the fragment.
        startActivityForResult(intent, REQ_CODE_WAGON_WHEEL)
    }

    override fun openMatchDetailPage(matchId: Int, tournId: Int, status: String, isScorer: Boolean) {
        // Only matchId is used; an empty string goes in as the third argument.
        Utils.openMatchDetails(this, matchId, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            // Cancelled results, results without data and other request codes are dropped.
            if (resultCode == RESULT_OK && data != null && requestCode == REQ_CODE_WAGON_WHEEL) {
                supportFragmentManager.findFragmentById(R.id.container)?.let {
                    if (it is ScoringFragment)
                        it.handleWagonWheelData(data)
                }
            }

        } catch (ex: Exception) {
            // Any exception, from super or from the fragment's handler, ends as a toast of its
            // text instead of a crash.
            showToast(ex.toString())
        }
    }
}
