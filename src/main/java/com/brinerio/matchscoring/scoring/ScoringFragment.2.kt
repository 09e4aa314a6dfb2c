package com.brinerio.matchscoring.scoring

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import com.brinerio.cricdost.app.LittleCricketApp
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.ActivityScoringBinding
import com.brinerio.matchscoring.scoring.models.BattingScore
import com.brinerio.matchscoring.scoring.models.BowlingScore
import com.brinerio.matchscoring.scoring.models.MultipartModel
import com.brinerio.matchscoring.scoring.models.OverData
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ScoringViewModel
import com.brinerio.matchscoring.utils.NetworkChangeReceiver
import io.socket.client.Socket
import org.json.JSONException
import org.json.JSONObject

class ScoringFragment : Fragment() {

    private val mTag = "score_activity"
    internal var matchId = 0
    private val battingScoreArrayList = ArrayList<BattingScore>()
    private val bowlingScoreArrayList = ArrayList<BowlingScore>()
    @JvmField
    internal var ballAdapter: ScoreBallAdapter? = null
    lateinit var binding: ActivityScoringBinding
    private lateinit var batsmanAdapter: ScoringBatsmanAdapter
    private lateinit var bowlerAdapter: ScoringBowlerAdapter
    private var whoIsOut = 0
    private var noOfPlayers = 0
    private val multipartModelList: ArrayList<MultipartModel> = ArrayList()
    private var playerIds = ArrayList<Int>()
    private var overBallArrayList: ArrayList<OverData> = ArrayList()
    private var runs = 0
    private var extraRuns = 0
    private var extraRuns1 = 0
    private var selectedRuns = 0
    private var currentFielder = 0
    private var currentInning = 0
    private var syncDataCount = 0
    private var blockScoring = false
    private var isMoreRunSelect = false
    private var isWicket = false
    private var extraType = ""
    private var extraType1 = ""
    private var extraTypeStr = ""
    private var extraTypeStr1 = ""
    private var xAxis = ""
    private var yAxis = ""
    private var howOutStr = ""
    private var canPost = 1
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * The ViewModel is scoped to the activity and shared with it. The factory is used only when
     * the activity has no ScoringViewModel yet.
     */
    internal val viewModel: ScoringViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ScoringViewModel(repository) as T
            }
        }
    }
    internal val repository by lazy {
        AppRepository.getInstance()
    }
    var scoreData: ScoreData? = null
    var mListener: OnScoringInteraction? = null

    private var teamASelected = false
    private var teamBSelected = false
    private var forceRefresh = false
    private var socket: Socket? = null
    private var isKeysHighlighted = false
    private var promptedForRematch = false
    private var isMatchScorer = false
    private val TITLE_SCORER_CHANGED = "SCORER CHANGED"
    internal var noSuperOver = false
    private var isLoadedFromOnlineOnce = false
    private var networkChangeReceiver: NetworkChangeReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityScoringBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // getInt returns 0 when "match_id" was never passed, and a missing arguments bundle also
        // leaves the 0. In that case the activity closes, but click handlers, receivers and the
        // socket are still set up below.
        if (matchId == 0)
            requireActivity().finish()
        else {
            addBattingRecycler()
            addBowlingRecycler()
            addOverRecycler()
            loadMatchInfo()
        }

        handleClickEvents()
        initOfflineMsg()

        // These four receivers hear only in-process broadcasts sent through LocalBroadcastManager,
        // so the actions are plain app-defined strings.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            batteryLevelReceiver,
            IntentFilter("BATTERY_STATUS")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            refreshMatchDetails,
            IntentFilter("update_match_data")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            mMatchSettingRefresh,
            IntentFilter("update_settings")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            mMatchScoreUpdatedReceiver,
            IntentFilter("score-synced")
        )
        // Registered on the activity rather than through LocalBroadcastManager, because
        // connectivity changes come as system broadcasts. initOfflineMsg() runs earlier in this
        // method, so networkChangeReceiver already holds the receiver built there.
        requireActivity().registerReceiver(
            networkChangeReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        initSocket()
        observeResponse()

        // The listener is tied to viewLifecycleOwner, so results from child fragments under
        // "match_status" stop arriving once the view is destroyed.
        childFragmentManager.setFragmentResultListener("match_status", viewLifecycleOwner) { _, _ ->
            refreshData()
            matchUpdated()
        }

        return view
    }

    private fun observeResponse() {
        viewModel.xscMatchDetails.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        try {
                            // A null body skips this branch, so neither local data nor the UI
                            // changes.
                            val scoreBean = resource.data as JsonObject?
                            val scoreResponseKey = "XSCData"
                            if (scoreBean != null) {
                                // The local rows for this match are dropped so that the server
                                // copy just received replaces them.
                                DbUtil(requireContext()).deleteMatchData(matchId.toString())

                                // XSCData arrives as a Gson JsonObject. Its text is reparsed into
                                // an org.json JSONObject because ScoreData takes that type.
                                scoreData = ScoreData(JSONObject(scoreBean[scoreResponseKey].asJsonObject.toString()), matchId)
                                val currentScoreData = scoreData // store in a local variable
                                if (currentScoreData != null) {
                                    // A missing team makes !! throw, and the catch at the end of
                                    // this branch shows the exception message as a toast.
                                    val teamA = currentScoreData.teamA!!
                                    val teamB = currentScoreData.teamB!!

                                    insertMatchData(
                                        requireContext(),
                                        matchId,
                                        teamA,
                                        teamB
                                    )
                                }

                                isLoadedFromOnlineOnce = true
                                if (scoreData!!.canChangeSettings()) {
                                    loadScoreCardSettings()
                                }
                                refreshData()

                                // Squad lookup is only needed for tournament matches, and only
                                // while at least one of the two teams is not yet marked as
                                // selected.
                                if (scoreData!!.matchType == "TOURNAMENT") {
                                    if (!teamASelected || !teamBSelected) {
                                        getMatchPlayersDetails()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            showToast(e.message)
                        }
                    }
                    is Resource.Error -> {
                        // When the request fails and nothing has loaded yet, an empty ScoreData
                        // gives refreshData() a non-null object. Data that was already loaded is
                        // kept as it is.
                        if (scoreData == null) {
                            scoreData = ScoreData(JSONObject(), matchId)
                        }
                        refreshData()
                    }
                }
            }
        }

        viewModel.xscSubstitute.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        try {
                            val scoreBean = resource.data as JsonObject?
                            val scoreResponseKey = "XSCData"
                            if (scoreBean != null) {
                                try {
                                    val `object` =
                                        JSONObject(scoreBean[scoreResponseKey].asJsonObject.toString())
                                    // A missing key makes getInt or getJSONObject throw
                                    // JSONException. The inner catch only prints the trace, so no
                                    // toast appears for bad substitute data.
                                    noOfPlayers = `object`.getInt("TOTAL_PLAYERS")
                                    val teamAObj = `object`.getJSONObject("TEAM_A")
                                    val teamBObj = `object`.getJSONObject("TEAM_B")

                                    // These flags come from the server on every reply, so a team
                                    // picked locally is marked unselected again if the server has
                                    // not stored it.
                                    teamASelected = teamAObj.getBoolean("IS_SUBSTITUTE_SET")
                                    teamBSelected = teamBObj.getBoolean("IS_SUBSTITUTE_SET")

                                    // Ask for the playing squad of the first team that has none yet
                                    if (!teamAObj.getBoolean("IS_SUBSTITUTE_SET")) {
                                        val teamId = teamAObj.getInt("MATCH_TEAM_ID")
                                        val chooseMatchPlayersFragment =
                                            ChooseMatchPlayersFragment.newInstance(
                                                matchId, teamId.toString(),
                                                noOfPlayers
                                            )
                                        chooseMatchPlayersFragment.show(
                                            childFragmentManager,
                                            "BOTTOM_SHEET_TOSS"
                                        )
                                        chooseMatchPlayersFragment.setListener {
                                            teamASelected = true
                                            refreshData()
                                        }
                                    } else if (!teamBObj.getBoolean("IS_SUBSTITUTE_SET")) {
                                        val teamId = teamBObj.getInt("MATCH_TEAM_ID")
                                        val chooseMatchPlayersFragment =
                                            ChooseMatchPlayersFragment.newInstance(
                                                matchId, teamId.toString(),
                                                noOfPlayers
                                            )
                                        chooseMatchPlayersFragment.show(
                                            childFragmentManager,
                                            "BOTTOM_SHEET_TOSS"
                                        )
                                        chooseMatchPlayersFragment.setListener {
                                            teamBSelected = true
                                            refreshData()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            showToast(e.message)
                        }
                    }
                    is Resource.Error -> {
                    }
                }
            }
        }

        viewModel.xscAwards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        try {
                            val scoreBean = resource.data as JsonObject?
                            val scoreResponseKey = "XSCData"

                            if (scoreBean != null) {
                                try {
                                    val `object` =
                                        JSONObject(scoreBean[scoreResponseKey].asJsonObject.toString())
                                    // Only three of the four flag pairs are handled. Both false or
                                    // both true show the completed text, and completed without an
                                    // award starts the award flow. A reply with the tournament not
                                    // completed but the award issued leaves the text unchanged.
                                    if ("false" == `object`.getString("TOURNAMENT_COMPLETED") && "false" == `object`.getString(
                                            "AWARD_ISSUED"
                                        )
                                    ) {
                                        binding.actionText.setText(R.string.completed_text)
                                    } else if ("true" == `object`.getString("TOURNAMENT_COMPLETED") && "false" == `object`.getString(
                                            "AWARD_ISSUED"
                                        )
                                    ) {
                                        binding.actionText.setText(R.string.choose_award_text)
                                        if (mListener != null) {
                                            // Throws if award data arrives before the match
                                            // details have set scoreData; the outer catch turns
                                            // that into a toast.
                                            val currentScore = scoreData!!
                                            mListener!!.startAwardFlow(currentScore.tournId)
                                        }
                                    } else if ("true" == `object`.getString("TOURNAMENT_COMPLETED") && "true" == `object`.getString(
                                            "AWARD_ISSUED"
                                        )
                                    ) {
                                        binding.actionText.setText(R.string.completed_text)
                                    }
                                    // The action button becomes clickable again on success here
                                    // and also on the error branch.
                                    binding.actionButton.isClickable = true
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            showToast(e.message)
                        }
                    }
                    is Resource.Error -> {
                        binding.actionButton.isClickable = true
                    }
                }
            }
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        scoreUpdated()
                        loadMatchInfoOnline()
                    }
                    is Resource.Error -> {
                    }
                }
            }
        }

        viewModel.xscSuperOver.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        val scoreBean = resource.data as JsonObject?
                        if (scoreBean != null) {

                            // The super over reply carries a new match id in XSCData. The fragment
                            // switches to that id and rebuilds its lists in the same way as
                            // onCreateView; an id of 0 closes the activity.
                            val superOverMatchId = scoreBean["XSCData"].asInt
                            val msg = scoreBean["XSCMessage"].asString
                            Utils.showToast(requireContext(), msg)
                            matchId = superOverMatchId
                            if (matchId == 0) {
                                requireActivity().finish()
                            } else {
                                addBattingRecycler()
                                addBowlingRecycler()
                                addOverRecycler()
                                loadMatchInfo()
                            }
                        }
                    }
                    is Resource.Error -> {
                    }
                }
            }
        }
    }

    /**
     * Callbacks to the host for flows that leave this screen. mListener may be null, so callers
     * check it first.
     */
    interface OnScoringInteraction {
        fun startAwardFlow(tournamentId: String)
        fun chooseCameraman()
        fun searchNewScorer()
        fun openDlsWebpage()
        fun reportIssue(matchId: String, description: String)
        fun initReToss(matchId: Int, tournamentId: Int, status: String)
        fun startRematchFlow(matchId: Int, matchLocation: String, groundId: String)
        fun openMatchDetailPage(matchId: Int, tournamentId: Int, status: String, isScorer: Boolean)
        fun openWagonWheel(runs: Int, scoreData: ScoreData, extraRuns: Int)
    }

    private fun initOfflineMsg() {

        // The icon and the message share one animation instance, so they blink together. Each
        // cycle fades in over 200 ms after a 100 ms offset, then reverses, without end.
        val fade: Animation = AlphaAnimation(0f, 1f)
        fade.duration = 200
        fade.startOffset = 100
        fade.repeatMode = Animation.REVERSE
        fade.repeatCount = Animation.INFINITE
        binding.noInternetIcon.startAnimation(fade)
        binding.noInternetMsg.startAnimation(fade)

        networkChangeReceiver = NetworkChangeReceiver(object : NetworkChangeReceiver.OnInternetStateChanged {
            override fun onInternetAvailable() {
                // This flag is app-wide. The receivers below read it before they post delayed
                // reloads.
                LittleCricketApp.getInstance().isConnected = true
                binding.internetHeader.visibility = View.GONE
            }

            override fun onInternetUnavailable() {
                // The refresh icon is offered only when there is match data to refresh.
                if (scoreData != null)
                    binding.refreshIcon.show()
                binding.internetHeader.visibility = View.VISIBLE
                LittleCricketApp.getInstance().isConnected = false

            }
        })

    }

    private fun initSocket() {
        socket = SocketIOHandler.socket
        socket?.let { s ->
            s.on("live_score") { args ->
                try {
                    val data = args[0] as JSONObject
                    val matchId = data.getString("MATCH_ID")
                    val scorer = data.getString("SCORER")

                    // Another user is now scoring this match
                    if (matchId == this.matchId.toString() && scorer != viewModel.userId) {
                        // Socket.IO callbacks run off the main thread, so the flag change and view
                        // updates are posted to the UI thread. If the fragment is detached,
                        // requireActivity() throws and the catch below only logs it.
                        requireActivity().runOnUiThread {
                            isMatchScorer = false
                            showForOtherUser()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                }
            }
            s.on("scorer_revoked") { args ->
                initSocketScorerRevoked(args)
            }
        }
    }

    private val refreshMatchDetails: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LittleCricketApp.getInstance().isConnected) {
                // Resubmission of logs waits 500 ms and runs only while the app-wide flag reports
                // a connection; when it is false the broadcast is ignored.
                handler.postDelayed({
                    checkAndResubmitLogs()
                }, 500)
            }
        }
    }

    private var mMatchSettingRefresh: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LittleCricketApp.getInstance().isConnected) {
                // Settings are reloaded after a 200 ms delay, and only while the app-wide flag
                // reports a connection.
                handler.postDelayed({
                    loadMatchInfo()
                }, 200)
            }
        }
    }

    private var batteryLevelReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    private val mMatchScoreUpdatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Runs on every "score-synced" broadcast, whatever the connection state.
            scoreUpdated()
        }
    }
}
