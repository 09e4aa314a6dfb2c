/*
 * Runs the live scoring screen for one match. The match state lives in scoreData, loaded from
 * DbUtil's local copy or, through ScoringViewModel, from the server. refreshData redraws the
 * batsman, bowler and over lists, the header, and either the keypad or an action prompt from that
 * state. Keypad taps build up runs, extras and wicket state in fields; on submit, addScore turns
 * them into a ball JSON, applies it to scoreData and saves it locally with a full snapshot, which
 * undo later reads back. Socket.IO events lock the screen when another user takes over scoring and
 * drive a sync-progress dialog.
 */
package com.brinerio.matchscoring.scoring

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.app.SocketIOHandler
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.AppConfigs
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.database.SuperOverAlert
import com.brinerio.matchscoring.databinding.ActivityScoringBinding
import com.brinerio.matchscoring.databinding.CustomConfirmationPopupLayoutBinding
import com.brinerio.matchscoring.databinding.DataSyncDialogBinding
import com.brinerio.matchscoring.databinding.MoreRunsInputDialogBinding
import com.brinerio.matchscoring.databinding.SelectStrikerLayoutBinding
import com.brinerio.matchscoring.scoring.interfaces.InterfaceAddWicket
import com.brinerio.matchscoring.scoring.interfaces.InterfacePenaltyRuns
import com.brinerio.matchscoring.scoring.models.BattingScore
import com.brinerio.matchscoring.scoring.models.BowlingScore
import com.brinerio.matchscoring.scoring.models.MultipartModel
import com.brinerio.matchscoring.scoring.models.OverData
import com.brinerio.matchscoring.scoring.models.PlayerData
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.models.ScoreData.MatchStatus.*
import com.brinerio.matchscoring.scoring.models.TeamData
import com.brinerio.matchscoring.scoring.utils.ScoringHelper
import com.brinerio.matchscoring.scoring.viewmodel.ScoringViewModel
import com.brinerio.matchscoring.utils.CommonConstants
import com.brinerio.matchscoring.utils.NetworkChangeReceiver
import com.brinerio.matchscoring.utils.ServiceManager
import com.brinerio.matchscoring.utils.StorageUtils
import com.fxn.pix.Options
import com.fxn.pix.Pix
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

const val REQ_CODE_WAGON_WHEEL = 1
const val FIRST_INNING = 1
const val PICK_IMAGE_REQUEST = 1001
/**
 * onRequestPermissionsResult acts only on results that carry this code, which requestPermission
 * sends.
 */
const val PERMISSION_REQUEST_CODE = 1235
/**
 * openGalleryCamera passes this code to the Pix picker, and onActivityResult treats a result with
 * it as picked images.
 */
const val PIX_REQ_CODE = 1001

class ScoringFragment : Fragment() {
    /**
     * Tag the undo helpers use when they log payload errors.
     */
    private val mTag = "score_activity"
    /**
     * 0 means no match: onCreateView finishes the activity and loadMatchInfo does nothing. The
     * super-over response replaces this value with the new match's id.
     */
    internal var matchId = 0
    /**
     * Both lists go to their adapters by reference. generateCurrentPlayingMembers therefore clears
     * and refills them in place and then notifies.
     */
    private val battingScoreArrayList = ArrayList<BattingScore>()
    private val bowlingScoreArrayList = ArrayList<BowlingScore>()
    @JvmField
    internal var ballAdapter: ScoreBallAdapter? = null
    lateinit var binding: ActivityScoringBinding
    private lateinit var batsmanAdapter: ScoringBatsmanAdapter
    private lateinit var bowlerAdapter: ScoringBowlerAdapter
    /**
     * whoIsOut, currentFielder and howOutStr hold the wicket chosen in WicketFragment for the next
     * ball only. refreshData resets them to 0, 0 and "" after every ball.
     */
    private var whoIsOut = 0
    /**
     * Squad size read from TOTAL_PLAYERS in the substitute response and passed to the squad
     * chooser.
     */
    private var noOfPlayers = 0
    /**
     * Images picked for upload. getImage and the picker count in openGalleryCamera both cap it at
     * 15.
     */
    private val multipartModelList: ArrayList<MultipartModel> = ArrayList()
    /**
     * Player ids of both teams without duplicates. They are added in retrieveBasicInformation only
     * when scoreData.hasTitle() holds.
     */
    private var playerIds = ArrayList<Int>()
    private var overBallArrayList: ArrayList<OverData> = ArrayList()
    /**
     * Keypad state for the pending ball. runs is the bat runs and selectedRuns the tapped key's
     * value. extraType and extraRuns hold the first extra ("wd", "nb", "b", "lb"); extraType1 and
     * extraRuns1 hold a bye or leg bye combined with a wide or no ball. generateDataForRunInfo
     * derives the run values from the types and selectedRuns.
     */
    private var runs = 0
    private var extraRuns = 0
    private var extraRuns1: Int = 0
    private var selectedRuns = 0
    private var currentFielder = 0
    private var currentInning = 0
    /**
     * Threshold the sync polling loops compare against; both dialogs set it to 0 before polling.
     */
    private var syncDataCount = 0
    /**
     * Set from the socket thread when another user becomes scorer of this match.
     */
    private var blockScoring = false
    /**
     * Set just before addMoreRunsPopup taps the more-runs key, so clickScores keeps that key on
     * even when the typed value equals the current selection. clickScores clears it again
     * afterwards.
     */
    private var isMoreRunSelect = false
    private var isWicket = false
    private var extraType = ""
    private var extraType1 = ""
    /**
     * Server names of the two extras ("BYE", "LEG BYE", "WIDE", "NO BALL", "PENALTY"), sent as
     * EXTRAS_TYPE and EXTRAS_TYPE1.
     */
    private var extraTypeStr: String = ""
    private var extraTypeStr1 = ""
    /**
     * Wagon-wheel coordinates as strings. handleWagonWheelData clamps them to -12..12, and
     * ballUpdated clears them after each ball.
     */
    private var xAxis: String? = ""
    private var yAxis = ""
    private var howOutStr = ""
    /**
     * 1 or 0 from the moments dialog checkbox, sent as CAN_POST with the upload.
     */
    private var canPost = 1
    /**
     * Main-thread handler for the delayed reloads and the sync polling runnables.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Scoped to the activity, so fragments of the same activity share one instance. The factory
     * runs only when no instance exists yet, and it builds the model with this fragment's
     * repository.
     */
    internal val viewModel: ScoringViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ScoringViewModel(requireActivity().application, repository) as T
            }
        }
    }
    /**
     * Created on first use, which happens when the view model factory above runs.
     */
    internal val repository by lazy {
        AppRepository()
    }
    /**
     * Current match state. It is null until checkLocalData or an online load sets it, and most
     * methods dereference it with !!, so a load must have happened first.
     */
    var scoreData: ScoreData? = null
    /**
     * Set in onAttach only when the host implements OnScoringInteraction. Calls through it are
     * skipped while it is null.
     */
    var mListener: OnScoringInteraction? = null
    /**
     * Whether each team's playing squad is set, taken from IS_SUBSTITUTE_SET or the chooser's
     * callback. For tournament matches, the action button goes to getMatchPlayersDetails until
     * both are true.
     */
    private var teamASelected = false
    private var teamBSelected = false
    /**
     * One-shot request for loadMatchInfo to load online; loadMatchInfo clears it when it does so.
     */
    private var forceRefresh = false
    /**
     * The socket and listener references are kept so that onDestroyView removes exactly these
     * listeners.
     */
    private var socket: Socket? = null
    private var liveScoreListener: Emitter.Listener? = null
    private var scorerRevokedListener: Emitter.Listener? = null
    /**
     * True once the "SELECT EXTRA RUNS" hint has shown. It stops the hint from repeating until
     * resetHighlightedKeys clears it.
     */
    private var isKeysHighlighted = false
    /**
     * Once true, manageAwards no longer calls promptRematch. The COMPLETED status and
     * promptRematch itself set it.
     */
    private var promptedForRematch = false
    /**
     * Copied from scoreData.isScorer on each refresh and cleared by the live_score listener. While
     * it is false, showForOtherUser hides the keypad and the action prompt.
     */
    private var isMatchScorer = false
    private val TITLE_SCORER_CHANGED = "SCORER CHANGED"
    /**
     * Set when the user declines the super over, so manageAwards stops offering it.
     */
    internal var noSuperOver = false
    /**
     * Becomes true after the first successful online load. Until then, loadMatchInfo goes online
     * whenever the local copy has sync "1".
     */
    private var isLoadedFromOnlineOnce = false
    /**
     * Created in initOfflineMsg, which must run before onCreateView registers it. Set back to null
     * once unregistered.
     */
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    /**
     * Reloads 500 ms after an "update_match_data" broadcast, and only while the app-wide
     * isConnected flag is set.
     */
    private val refreshMatchDetails: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (MyApplication.instance.isConnected) {
                handler.postDelayed({
                    loadMatchInfo()
                }, 500)
            }
        }
    }
    /**
     * The same reload for "update_settings", after 200 ms.
     */
    private var mMatchSettingRefresh: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (MyApplication.instance.isConnected) {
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
    /**
     * On "score-synced", tells the socket handler this match changed.
     */
    private val mMatchScoreUpdatedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            scoreUpdated()
        }
    }

    /**
     * Actions the host activity carries out. onAttach binds it when the context implements it.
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

    interface OnPopActionButtonClicked {
        /**
         * this will called on Alert dialog cancelled
         *
         */
        fun onCancel()

        /**
         * this will be called on OK click from alert dialog
         */
        fun onOkay()
    }

    /**
     * Reads the id under "match_id", the key newInstance writes. Without arguments, matchId stays
     * 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getInt("match_id")
        }
    }

    /**
     * The order matters. The three recyclers get their adapters before loadMatchInfo, because the
     * refresh path notifies them. initOfflineMsg creates networkChangeReceiver before it is
     * registered below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityScoringBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // With no match the activity finishes, yet the rest of the setup still runs on this view.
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

        // unregisterReceivers undoes each registration here, from onDestroyView or, when the
        // activity is finishing, from onPause.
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
        requireActivity().registerReceiver(
            networkChangeReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        initSocket()
        observeResponse()

        // Child dialogs post "match_status" when they change the match. The screen redraws, then
        // notifies the socket and reloads.
        childFragmentManager.setFragmentResultListener("match_status", viewLifecycleOwner) { _, _ ->
            refreshData()
            matchUpdated()
        }

        return view
    }

    /**
     * Connects the view model's results to the screen. Each observer acts only when
     * getContentIfNotHandled returns a resource, and it ignores Loading.
     */
    private fun observeResponse() {
        viewModel.xscMatchDetails.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        try {
                            val scoreBean = resource.data
                            val scoreResponseKey = "XSCData"
                            if (scoreBean != null) {
                                // Local rows for this match are deleted before the server copy is
                                // parsed, so scoring continues from the server state.
                                DbUtil(requireContext()).deleteMatchData(matchId.toString())

                                // The Gson object under "XSCData" is parsed again as org.json,
                                // because ScoreData takes a JSONObject. A missing key throws, and
                                // the catch below shows the message.
                                scoreData = ScoreData(JSONObject(scoreBean[scoreResponseKey].asJsonObject.toString()), matchId)
                                val currentScoreData = scoreData // store in a local variable
                                if (currentScoreData != null) {
                                    // The !! throws when either team is missing, which skips the
                                    // rest of this load; the catch shows the message as a toast.
                                    val teamA = currentScoreData.teamA!!
                                    val teamB = currentScoreData.teamB!!

                                    // Stores the teams and players in the local database for
                                    // offline use.
                                    insertMatchData(
                                        requireContext(),
                                        matchId,
                                        teamA,
                                        teamB
                                    )
                                }

                                // Set before refreshData so that later loadMatchInfo calls may use
                                // the local copy.
                                isLoadedFromOnlineOnce = true
                                // The settings dialog is non-cancelable, so a scorer who may
                                // change settings must confirm them first.
                                if (scoreData!!.canChangeSettings()) {
                                    loadScoreCardSettings()
                                }
                                refreshData()

                                // Tournament matches fetch the squad status until both teams are
                                // marked selected.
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
                        // On a failed load, an empty ScoreData is used only when nothing was
                        // loaded before, so refreshData has an object to read.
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
                            val scoreBean = resource.data
                            val scoreResponseKey = "XSCData"
                            if (scoreBean != null) {
                                try {
                                    val xscData =
                                        JSONObject(scoreBean[scoreResponseKey].asJsonObject.toString())
                                    // getInt, getJSONObject and getBoolean throw on missing keys.
                                    // The inner catch then logs the error and leaves both flags as
                                    // they were.
                                    noOfPlayers = xscData.getInt("TOTAL_PLAYERS")
                                    val teamAObj = xscData.getJSONObject("TEAM_A")
                                    val teamBObj = xscData.getJSONObject("TEAM_B")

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
                                        // The callback marks the team and redraws; it does not
                                        // request the other team.
                                        chooseMatchPlayersFragment.setListener {
                                            teamASelected = true
                                            refreshData()
                                        }
                                    } else if (!teamBObj.getBoolean("IS_SUBSTITUTE_SET")) {
                                        // Reached only once team A is set, so team B's chooser
                                        // opens on a later substitute response.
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
                            val scoreBean = resource.data
                            val scoreResponseKey = "XSCData"

                            if (scoreBean != null) {
                                try {
                                    val xscData =
                                        JSONObject(scoreBean[scoreResponseKey].asJsonObject.toString())
                                    // TOURNAMENT_COMPLETED and AWARD_ISSUED are compared as the
                                    // strings "true" and "false". Completed "false" with award
                                    // "true" matches no branch and leaves the label as it was.
                                    if ("false" == xscData.getString("TOURNAMENT_COMPLETED") && "false" == xscData.getString(
                                            "AWARD_ISSUED"
                                        )
                                    ) {
                                        binding.actionText.setText(R.string.completed_text)
                                    } else if ("true" == xscData.getString("TOURNAMENT_COMPLETED") && "false" == xscData.getString(
                                            "AWARD_ISSUED"
                                        )
                                    ) {
                                        binding.actionText.setText(R.string.choose_award_text)
                                        if (mListener != null) {
                                            val currentScore = scoreData!!
                                            // Hands the award flow to the host; tournId must be
                                            // set.
                                            mListener!!.startAwardFlow(currentScore.tournId!!)
                                        }
                                    } else if ("true" == xscData.getString("TOURNAMENT_COMPLETED") && "true" == xscData.getString(
                                            "AWARD_ISSUED"
                                        )
                                    ) {
                                        binding.actionText.setText(R.string.completed_text)
                                    }
                                    // Makes clickable again the button that performAction1
                                    // disabled; an Error result does the same.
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
                        // This is the reply to callDirectAPI or undoApiCallForNewScorer. On
                        // success the socket is told and the screen reloads from the server.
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
                        val scoreBean = resource.data
                        if (scoreBean != null) {

                            // XSCData here is the super-over match's id, and the screen switches
                            // to that match; 0 finishes the activity.
                            val superOverMatchId = scoreBean["XSCData"].asInt
                            val msg = scoreBean["XSCMessage"].asString
                            Utils.showToast(requireContext(), msg)
                            matchId = superOverMatchId
                            if (matchId == 0) {
                                requireActivity().finish()
                            } else {
                                // New adapters are created over the same lists, then the new match
                                // loads.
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
     * Blinks the offline banner and creates the connectivity receiver. The receiver also sets
     * MyApplication.instance.isConnected, which the broadcast receivers check before reloading.
     */
    private fun initOfflineMsg() {

        // Alpha goes from 0 to 1 over 200 ms after a 100 ms offset, then reverses, with no end: a
        // blink.
        val fade: Animation = AlphaAnimation(0f, 1f)
        fade.duration = 200
        fade.startOffset = 100
        fade.repeatMode = Animation.REVERSE
        fade.repeatCount = Animation.INFINITE
        binding.noInternetIcon.startAnimation(fade)
        binding.noInternetMsg.startAnimation(fade)

        networkChangeReceiver = NetworkChangeReceiver { isNetAvailable ->
            if (isNetAvailable) {
                MyApplication.instance.isConnected = true
                binding.offlineMsgLayout.visibility = View.GONE
            } else {
                // The screen has no refresh icon of its own; the menu's "Refresh" reloads.
                binding.offlineMsgLayout.visibility = View.VISIBLE
                MyApplication.instance.isConnected = false

            }
        }

    }

    /**
     * Listens on the shared socket; with no socket, nothing is registered. The listeners run off
     * the main thread, so UI work is posted with runOnUiThread.
     */
    private fun initSocket() {
        socket = SocketIOHandler.getSocket()
        socket?.let { s ->
            val liveListener = Emitter.Listener { args ->
                try {
                    val data = args[0] as JSONObject
                    // This local matchId shadows the field, hence this.matchId below. The keys are
                    // upper case in this payload but lower case in the scorer_revoked payload.
                    val matchId = data.getString("MATCH_ID")
                    val scorer = data.getString("SCORER")

                    // Another user is now scoring this match
                    if (matchId == this.matchId.toString() && scorer != viewModel.userId) {
                        requireActivity().runOnUiThread {
                            isMatchScorer = false
                            showForOtherUser()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("error", e.toString())
                }
            }
            val revokedListener = Emitter.Listener { args ->
                handleScorerChangeEvent(this@ScoringFragment, args)
            }
            s.on("live_score", liveListener)
            s.on("scorer_revoked", revokedListener)
            // Kept so that onDestroyView removes these two listeners and no others.
            liveScoreListener = liveListener
            scorerRevokedListener = revokedListener
        }
    }

    // Uses the local copy unless there is none, it still awaits its first online load, or a refresh is forced.
    private fun loadMatchInfo() {
        // matchId 0 skips loading altogether.
        if (this.matchId != 0) {
            // checkLocalData replaces scoreData with the database copy, so any in-memory changes
            // are dropped.
            this.checkLocalData()
            val localData = this.scoreData
            // && binds tighter than ||. The load goes online when there is no local copy, when the
            // copy has sync "1" before the first online load, or when forced. For example, a local
            // copy with sync "1" after an online load has happened is used as is.
            if (localData == null || localData.sync == "1" && !this.isLoadedFromOnlineOnce || this.forceRefresh) {
                // Cleared before the call, so one request forces only one online load.
                this.forceRefresh = false
                this.loadMatchInfoOnline()
            } else {
                this.refreshData()
            }

        }
    }

    /**
     * Sets scoreData to whatever DbUtil returns for this match, null included.
     */
    internal fun checkLocalData() {
        val latestData = DbUtil(this.requireContext()).getLatestData("" + this.matchId)
        this.scoreData = latestData
    }

    private fun addOverRecycler() {
        val context = this.requireContext()
        // Horizontal, not reversed, so the balls of an over run left to right.
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.binding.ballRecycler.layoutManager = manager
        val adapterContext = this.requireContext()
        val overBallArrayList = this.overBallArrayList
        // The adapter keeps this list instance, so generateOverData must clear and refill it
        // rather than assign a new list.
        val adapter = ScoreBallAdapter(adapterContext, overBallArrayList)
        this.ballAdapter = adapter
        this.binding.ballRecycler.adapter = this.ballAdapter
        val ballAdapter = this.ballAdapter
        if (ballAdapter != null) {
            ballAdapter.notifyDataSetChanged()
        }

    }

    private fun addBowlingRecycler() {
        val bowlerRecycler = this.binding.bowlerRecycler
        val context = this.requireContext()
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        bowlerRecycler.layoutManager = layoutManager
        val adapterContext = this.requireContext()
        val bowlingScoreArrayList = this.bowlingScoreArrayList
        // The same list instance as bowlingScoreArrayList, refilled in place on each refresh.
        val adapter = ScoringBowlerAdapter(adapterContext, bowlingScoreArrayList)
        this.bowlerAdapter = adapter
        this.binding.bowlerRecycler.adapter = this.bowlerAdapter
        val bowlerAdapter = this.bowlerAdapter
        if (bowlerAdapter != null) {
            bowlerAdapter.notifyDataSetChanged()
        }

    }

    private fun addBattingRecycler() {
        val battingRecycler = this.binding.battingRecycler
        val context = this.requireContext()
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        battingRecycler.layoutManager = layoutManager
        val adapterContext = this.requireContext()
        val battingScoreArrayList = this.battingScoreArrayList
        // Strike-icon taps in the list open the same striker dialog as the change-striker button.
        val scoreInterface: ScoringBatsmanAdapter.BattingScoreInterface = object : ScoringBatsmanAdapter.BattingScoreInterface {
            override fun askStrikerChange() = changeStrikerRequest()
        }
        val adapter = ScoringBatsmanAdapter(adapterContext, battingScoreArrayList, scoreInterface)
        this.batsmanAdapter = adapter
        this.binding.battingRecycler.adapter = this.batsmanAdapter
        val batsmanAdapter = this.batsmanAdapter
        if (batsmanAdapter != null) {
            batsmanAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Public so the host can confirm a sync; a tint of 0 shows the icon without a tint.
     */
    fun showSyncedToast() {
        this.showInfoMessage(R.drawable.green_check, 0, "LIVE DATA SYNCED")
    }

    private fun showLoading() {
        // This hides the score area and keyboard while the online load runs.
        this.binding.progressLayout.visibility = View.VISIBLE
        // Nothing here restores these views. refreshData and hideShowInfo do so once the load
        // result arrives.
        this.binding.currentScoreLayout.visibility = View.GONE
        this.binding.scoreKeyboard.visibility = View.GONE
        this.binding.scoreActionLayout.visibility = View.GONE
    }

    private fun loadMatchInfoOnline() {
        this.showLoading()
        if (this.matchId != 0) {
            // The result arrives through xscMatchDetails in observeResponse.
            this.viewModel.getMatchDetailsApi(this.matchId)
        }

    }

    private fun loadScoreCardSettings() {
        // Needs scoreData. The dialog cannot be dismissed without choosing an action.
        val frag = MatchSettingsDialogFrag.newInstance(this.scoreData!!)
        frag.isCancelable = false
        frag.show(this.childFragmentManager, "Match Settings")
    }

    /**
     * The single redraw entry point after any change to scoreData. First the wicket fields and the
     * keypad are reset, then hideShowInfo rebuilds the player rows and picks the keypad or a
     * prompt. retrieveBasicInformation then updates the header and isMatchScorer, followed by the
     * ball strip, and showForOtherUser reads the new isMatchScorer last. Any exception, a null
     * scoreData included, ends the redraw with a toast.
     */
    fun refreshData() {
        try {
            this.whoIsOut = 0
            this.howOutStr = ""
            this.currentFielder = 0
            this.binding.progressLayout.visibility = View.GONE
            this.binding.currentScoreLayout.visibility = View.VISIBLE
            this.resetScoreKeyBoard()
            this.hideShowInfo()
            this.retrieveBasicInformation()
            this.generateOverData()
            this.showForOtherUser()
            this.binding.actionButton.isClickable = true
            val byeCard = this.binding.byeCard
            val currentData = this.scoreData
            // The bye and leg-bye keys follow the match settings.
            byeCard.isEnabled = currentData!!.isByesEnabled
            val legByeCard = this.binding.legByeCard
            val currentData1 = this.scoreData
            legByeCard.isEnabled = currentData1!!.isLegByesEnabled
        } catch (e: Exception) {
            this.showToast(e.message)
        }

    }

    // Shows the keyboard or the action prompt that fits the match status.
    private fun hideShowInfo() {
        // A null scoreData leaves the layouts as they were.
        if (this.scoreData != null) {
            try {
                this.generateCurrentPlayingMembers()
                // All three are hidden first, so afterwards at most one of the keypad and the
                // prompt shows, and neither for statuses not listed.
                this.binding.scoreKeyboard.visibility = View.GONE
                this.binding.scoreActionLayout.visibility = View.GONE
                this.binding.overlayView.visibility = View.GONE
                val currentData = this.scoreData
                when (currentData!!.status) {
                    STRIKER -> {
                        this.binding.actionText.setText(R.string.choose_striker_text)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                    }
                    NON_STRIKER -> {
                        this.binding.actionText.setText(R.string.choose_non_striker_text)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                    }
                    BOWLER -> {
                        this.binding.actionText.setText(R.string.choose_bowler_text)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                    }
                    INNINGS_BREAK -> {
                        this.binding.actionText.setText(R.string.start_match_innings)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                    }
                    DELAYED -> {
                        this.binding.actionText.setText(R.string.start_match_delayed)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                    }
                    BREAK -> {
                        this.binding.actionText.setText(R.string.resume_break)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                    }
                    LIVE -> this.binding.scoreKeyboard.visibility = View.VISIBLE
                    SYNC -> {
                        this.binding.actionText.setText(R.string.completed_text)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                        // An unsynced finished match checks super over and awards.
                        // promptedForRematch is not set here, so manageAwards may still offer a
                        // rematch.
                        this.manageAwards()
                    }
                    COMPLETED -> {
                        // Set before manageAwards, so a COMPLETED match never gets the rematch
                        // prompt from here.
                        this.promptedForRematch = true
                        this.binding.actionText.setText(R.string.completed_text)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                        this.manageAwards()
                    }
                    ABANDONED -> {
                        this.binding.actionText.setText(R.string.completed_text)
                        this.binding.scoreActionLayout.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }

                // The overlay follows the prompt's visibility and takes taps that would reach the
                // keypad behind it.
                if (this.binding.scoreActionLayout.visibility == View.VISIBLE) {
                    this.binding.overlayView.visibility = View.VISIBLE
                } else {
                    this.binding.overlayView.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Rethrown as a plain Exception so refreshData's catch shows the message.
                throw Exception(e.message)
            }

        }

    }

    /**
     * For tournaments the checks run in this order: super over unless declined, pending award
     * label, completed-tournament check, plain completed label. Other matches check super over,
     * then the pending award label, then show the completed label and make one rematch prompt.
     */
    internal fun manageAwards() {
        if (this.scoreData!!.matchType == "TOURNAMENT") {
            if (this.scoreData!!.isSuperOver && !this.noSuperOver) {
                this.callSuperOver()
            } else if (this.scoreData!!.isAwardAvailable && this.scoreData!!.isAwardNotIssued()) {
                this.binding.actionText.setText(R.string.choose_award_text)
            } else if (this.scoreData!!.isTournCompleted) {
                // The reply from the awards API sets the label in the xscAwards observer.
                this.checkChooseAward()
            } else {
                this.binding.actionText.setText(R.string.completed_text)
            }
        } else if (this.scoreData!!.isSuperOver && !this.noSuperOver) {
            this.callSuperOver()
        } else if (this.scoreData!!.isAwardNotIssued()) {
            this.binding.actionText.setText(R.string.choose_award_text)
        } else {
            this.binding.actionText.setText(R.string.completed_text)
            if (!this.promptedForRematch) {
                this.promptRematch()
            }
        }

    }

    // Offers a rematch only for non-tournament matches played at a known ground.
    private fun promptRematch() {
        // A ground id of "0" or "" counts as no ground. location and groundId must be non-null
        // when the flow starts.
        val location = this.scoreData!!.location
        val groundId = this.scoreData!!.groundId
        if (this.scoreData!!.matchType != "TOURNAMENT" && groundId != "0" && groundId != "") {
            val listener = this.mListener
            if (listener != null) {
                listener.startRematchFlow(this.matchId, location!!, groundId!!)
            }
        }

        // Set even when nothing was offered, so manageAwards tries only once.
        this.promptedForRematch = true
    }

    private fun checkChooseAward() {
        val viewModel = this.viewModel
        val currentData = this.scoreData
        // Needs tournId; the reply is handled in xscAwards.
        viewModel.checkTournamentAwardsApi(currentData!!.tournId!!)
    }

    private fun callSuperOver() {
        val context = this.requireContext()
        val matchId = this.matchId
        // createSuperOver asks the server and redraws at once; the switch to the new match happens
        // when xscSuperOver returns. onCancel records the refusal and offers a rematch.
        val alert = SuperOverAlert(context, matchId, object : SuperOverAlert.OnCallBack {
            override fun createSuperOver() {
                this@ScoringFragment.viewModel.superOverApi(matchId)
                this@ScoringFragment.refreshData()
            }

            override fun onCancel() {
                this@ScoringFragment.refreshData()
                this@ScoringFragment.noSuperOver = true
                this@ScoringFragment.promptRematch()
            }
        })
        alert.show()
    }

    private fun retrieveBasicInformation() {
        // The header is team A's name, a colored "vs" and team B's name, rendered as HTML.
        val teamAName = this.scoreData!!.teamA!!.getName(this.requireContext()).toString()
        // The mask 16777215 (0xFFFFFF) drops the alpha byte so the hex suits a font color;
        // 0xFF12AB34 becomes "12ab34".
        val vsColor = java.lang.Integer.toHexString(ContextCompat.getColor(this.requireContext(), R.color.scoringLightYellow) and 16777215).toString()
        val title = teamAName + " <font color=#" + vsColor + ">vs</font> " + this.scoreData!!.teamB!!.getName(this.requireContext())
        this.binding.toolbarTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        this.binding.toolbarTitle.isSelected = true
        // isMatchScorer follows the loaded data on each refresh, so it replaces any change the
        // socket made until the next load.
        this.isMatchScorer = this.scoreData!!.isScorer
        this.currentInning = this.scoreData!!.currentInnings
        this.binding.matchCode.text = this.scoreData!!.matchCode
        val battingTeam = this.scoreData!!.getBattingTeam()
        if (battingTeam != null) {
            this.binding.teamName.text = battingTeam.getName(this.requireContext())
            this.binding.scoredRuns.text = battingTeam.runStr
            val overs = this.binding.overs
            // For example, overs "4.2" of 20 gives "(4.2/20)", and null overs gives "(/20)".
            overs.text = String.format("(%s/%s)", *arrayOf<Any>(battingTeam.overs ?: "", this.scoreData!!.totalOverCount!!))
            // Zero runs shows a fixed "0.00" without calling getRunRate.
            if (battingTeam.getRuns() > 0) {
                val runRate = battingTeam.getRunRate()
                val runRateView = this.binding.runRate
                // Two decimals, so 7.456 shows "Run Rate: 7.46".
                val runRateStr = String.format("%.2f", *arrayOf<Any>(runRate))
                runRateView.text = String.format("Run Rate: %s", *arrayOf<Any>(runRateStr))
            } else {
                this.binding.runRate.text = "Run Rate: 0.00"
            }
        }

        this.binding.resultMsg.text = this.scoreData!!.getMatchResult()
        // Sets the add-score label to the next-ball or next-over text.
        this.splitOver()
        val teamA = this.scoreData!!.teamA
        val teamB = this.scoreData!!.teamB
        if (teamA != null && teamB != null && this.scoreData!!.hasTitle()) {
            val teamAPlayers = teamA.players
            val teamBPlayers = teamB.players

            for (data in teamAPlayers) {
                val playerId = data.playerId
                // contains keeps the ids unique across both teams and across refreshes, since the
                // list is not cleared here.
                if (!this.playerIds.contains(playerId.toInt())) {
                    this.playerIds.add(playerId.toInt())
                }
            }

            for (data in teamBPlayers) {
                val playerId = data.playerId
                if (!this.playerIds.contains(playerId.toInt())) {
                    this.playerIds.add(playerId.toInt())
                }
            }
        }

    }

    // Fills the ball list newest over first and scrolls to its end.
    private fun generateOverData() {
        // Cleared and refilled in place so the adapter's reference stays valid. The loop inserts
        // each entry at index 0, which reverses the order: [a, b, c] becomes [c, b, a]. Null
        // entries are skipped, and a missing overData throws at the !!.
        this.overBallArrayList.clear()
        var index: Int
        val lastIndex = this.scoreData!!.overData!!.size - 1
        if (0 <= lastIndex) {
            index = 0

            while (true) {
                val next = index + 1
                val overData = this.scoreData!!.overData
                if (overData != null) {
                    val data = overData[index]
                    if (data != null) {
                        this.overBallArrayList.add(0, data)
                    }
                }

                if (index == lastIndex) {
                    break
                }

                index = next
            }
        }

        var adapter = this.ballAdapter
        if (adapter != null) {
            // Both adapter settings are written before notifyDataSetChanged, so the redraw uses
            // them.
            adapter.isWideEnabled = this.scoreData!!.isWideEnabled
        }

        adapter = this.ballAdapter
        if (adapter != null) {
            adapter.lastSyncedBallId = this.scoreData!!.lastSyncedBall
        }

        adapter = this.ballAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }

        if (this.overBallArrayList.size > 0) {
            // Scrolls to the last item of the reversed list.
            this.binding.ballRecycler.scrollToPosition(this.ballAdapter!!.itemCount - 1)
        }

    }

    /**
     * Returns the keypad to its default: zero key selected, no extras, no wicket, and every
     * pending-ball field cleared.
     */
    private fun resetScoreKeyBoard() {
        deselectRunViews()
        deselectByesViews()
        deselectWideNoBallViews()
        // selectRun only colors the key. isActivated is set separately, and the keypad logic reads
        // that flag.
        selectRun(binding.scoreZero, binding.zeroDot)
        binding.scoreZero.isActivated = true
        setWicketDefaultColor()
        if (binding.scoreZero.isActivated) {
            binding.scoreZero.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.scoreGreenColor))
            binding.zeroDot.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        selectedRuns = if (binding.scoreZero.isActivated) binding.scoreZero.tag.toString().toInt() else 0
        binding.wicket.isActivated = false
        extraRuns1 = 0
        // Zeroed again after the tag-based assignment, so selectedRuns starts at 0 whatever the
        // zero key's tag holds.
        selectedRuns = 0
        extraRuns = 0
        runs = 0
        extraType = ""
        extraType1 = ""
        extraTypeStr = ""
        extraTypeStr1 = ""
        isWicket = false
    }

    /**
     * Also clears isWicket and the wicket key's activated state.
     */
    private fun setWicketDefaultColor() {
        binding.wicket.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.wicketText.setTextColor(ContextCompat.getColor(requireContext(), R.color.scoringRed))
        isWicket = false
        binding.wicket.isActivated = false
    }

    /**
     * Rebuilds both player lists from scoreData and asks for a striker when the flags do not
     * decide one. Any failure is rethrown as a plain Exception carrying the original message.
     */
    @Throws(Exception::class)
    private fun generateCurrentPlayingMembers() {
        try {
            val userType = scoreData!!.userType
            val isScorer = scoreData!!.isScorer
            val playingBatsmenData = scoreData!!.liveBatsmen
            val playingBowlerData = scoreData!!.bowler
            battingScoreArrayList.clear()
            for (i in playingBatsmenData.indices) {
                val data = playingBatsmenData[i]
                val battingScore = BattingScore(data)
                battingScore.userType = userType
                battingScore.isScorer = isScorer
                battingScore.batsManName = data.getFullName(requireContext())
                battingScoreArrayList.add(battingScore)
            }
            // Pads the list to two rows with placeholders: 0 batsmen add two and 1 adds one, since
            // size..1 is empty from 2 upward.
            if (battingScoreArrayList.size <= 1) {
                for (i in battingScoreArrayList.size..1) {
                    val battingDemo = BattingScore()
                    battingDemo.dummy = true
                    battingScoreArrayList.add(battingDemo)
                }
            }
            batsmanAdapter!!.notifyDataSetChanged()
            // When both flags are true or both false, the striker dialog opens with id 0, which
            // cannot be cancelled.
            if (playingBatsmenData.size > 1 && playingBatsmenData[0].isStriker() == playingBatsmenData[1].isStriker() || playingBatsmenData.size > 1 && !playingBatsmenData[0].isStriker() && !playingBatsmenData[1].isStriker()) {
                // Ask for the striker when both batsmen carry the same striker flag
                selectStrikerDialog(playingBatsmenData, 0)
            }
            bowlingScoreArrayList.clear()
            if (playingBowlerData != null) {
                // The full name is stored on the PlayerData, where showConfirmationPopup later
                // reads it for the retire-bowler text.
                playingBowlerData.fullName = playingBowlerData!!.getFullName(requireContext())
                val bowlingScore = BowlingScore(playingBowlerData)
                bowlingScore.isScorer = isScorer
                bowlingScore.userType = userType
                bowlingScoreArrayList.add(bowlingScore)
            } else {
                // With no bowler, a single placeholder row is added.
                val bowlingDemo = BowlingScore()
                bowlingDemo.dummy = true
                bowlingScoreArrayList.add(bowlingDemo)
            }
            bowlerAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception(e.message)
        }
    }

    /**
     * Needs at least two batsmen. currentStrikerId 0 means none is chosen: the dialog then shows
     * the select header, hides cancel and cannot be dismissed, so a striker must be picked.
     */
    private fun selectStrikerDialog(currentBatsmanData: ArrayList<PlayerData>, currentStrikerId: Int) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogBinding = SelectStrikerLayoutBinding.inflate(inflater)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.playerOneName.text = currentBatsmanData[0].getFullName(requireContext())
        dialogBinding.playerTwoName.text = currentBatsmanData[1].getFullName(requireContext())
        // Preselects the current striker's row; with id 0, neither row is checked.
        if (currentBatsmanData[0].batsmanId == currentStrikerId) {
            dialogBinding.playerOneName.setTextColor(resColor(R.color.scoreGreenColor))
        } else {
            dialogBinding.playerOneName.setTextColor(resColor(R.color.colorTextDark))
        }
        dialogBinding.playerTwoName.setTextColor(
            if (currentBatsmanData[1].batsmanId == currentStrikerId) resColor(
                R.color.scoreGreenColor
            ) else resColor(R.color.colorTextDark)
        )
        dialogBinding.playerOneImg.setImageResource(if (currentBatsmanData[0].batsmanId == currentStrikerId) R.drawable.striker_icon else R.drawable.non_striker_icon)
        dialogBinding.playerTwoImg.setImageResource(if (currentBatsmanData[1].batsmanId == currentStrikerId) R.drawable.striker_icon else R.drawable.non_striker_icon)
        dialogBinding.playerOneRadio.isChecked = currentBatsmanData[0].batsmanId == currentStrikerId
        dialogBinding.playerTwoRadio.isChecked = currentBatsmanData[1].batsmanId == currentStrikerId
        if (currentStrikerId == 0) {
            dialogBinding.header.setText(R.string.select_striker_text)
            dialogBinding.cancel.visibility = View.GONE
            dialog.setCancelable(false)
        } else {
            dialogBinding.header.setText(R.string.change_striker_text)
            dialogBinding.cancel.visibility = View.VISIBLE
            dialog.setCancelable(true)
        }
        // Tapping a row keeps the two radios exclusive.
        dialogBinding.playerOneLayout.setOnClickListener {
            dialogBinding.playerOneImg.setImageResource(R.drawable.striker_icon)
            dialogBinding.playerOneName.setTextColor(resColor(R.color.scoreGreenColor))
            dialogBinding.playerOneRadio.isChecked = true
            dialogBinding.playerTwoImg.setImageResource(R.drawable.non_striker_icon)
            dialogBinding.playerTwoName.setTextColor(resColor(R.color.colorTextDark))
            dialogBinding.playerTwoRadio.isChecked = false
        }
        dialogBinding.playerTwoLayout.setOnClickListener {
            dialogBinding.playerTwoImg.setImageResource(R.drawable.striker_icon)
            dialogBinding.playerTwoName.setTextColor(resColor(R.color.scoreGreenColor))
            dialogBinding.playerTwoRadio.isChecked = true
            dialogBinding.playerOneImg.setImageResource(R.drawable.non_striker_icon)
            dialogBinding.playerOneName.setTextColor(resColor(R.color.colorTextDark))
            dialogBinding.playerOneRadio.isChecked = false
        }
        dialogBinding.select.setOnClickListener {
            // Select refuses to close the dialog until a row is checked.
            if (!dialogBinding.playerOneRadio.isChecked && !dialogBinding.playerTwoRadio.isChecked) {
                Toast.makeText(requireContext(), "Select Striker to continue", Toast.LENGTH_SHORT).show()
            } else {
                if (dialogBinding.playerOneRadio.isChecked) {
                    // The chosen batsman becomes striker and the other becomes non-striker.
                    changeStriker(currentBatsmanData[0].batsmanId, currentBatsmanData[1].batsmanId)
                } else if (dialogBinding.playerTwoRadio.isChecked) {
                    changeStriker(currentBatsmanData[1].batsmanId, currentBatsmanData[0].batsmanId)
                }
                dialog.dismiss()
            }
        }
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(null)
    }

    private fun resColor(colorRes: Int): Int {
        return ContextCompat.getColor(DataStoreUtil.context, colorRes)
    }

    /**
     * Applies the striker change to scoreData, saves a "change-striker" row with the device key
     * and both ids, and redraws.
     */
    private fun changeStriker(newStrikerId: Int, newNonStrikerId: Int) {
        if (batsmanAdapter != null) batsmanAdapter!!.notifyDataSetChanged()
        val scoreForDB = JSONObject()
        try {
            scoreForDB.put("DEVICE_KEY", viewModel.deviceKey)
            scoreForDB.put("STRIKER", newStrikerId)
            scoreForDB.put("NON_STRIKER", newNonStrikerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val tempScore = scoreData!!
        // toggleStriker runs first, then setNewStriker with the chosen id.
        tempScore.toggleStriker()
        tempScore.setNewStriker(newStrikerId)
        saveLocally("MatchScore", "change-striker", "" + scoreForDB)
        refreshData()
    }

    /**
     * Every local action is saved through here. mod, actionType and subAction are stored with a
     * Gson snapshot of scoreData taken after the change. undoLastBall reads actionType, subAction
     * and scoreObj back from these rows.
     */
    private fun saveLocally(mod: String, actionType: String, subAction: String) {
        DbUtil(requireContext()).saveScoreData("" + matchId, mod, actionType, subAction, Gson().toJson(scoreData))
    }

    internal fun getMatchPlayersDetails() {
        // The result comes back in xscSubstitute, which may open the squad chooser.
        viewModel.checkSubstituteApi(matchId)
    }

    /**
     * Entry of a custom run count. Submit taps zero first to reset the run keys, then stores the
     * value in moreRuns' tag and taps that key with isMoreRunSelect set. Entering 7 leaves
     * selectedRuns at 7 and the key showing "7".
     */
    private fun addMoreRunsPopup() {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogBinding = MoreRunsInputDialogBinding.inflate(inflater)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Keeps the soft keyboard shown while the field has focus.
        dialogBinding.runInput.onFocusChangeListener = OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        dialogBinding.submit.setOnClickListener { view: View? ->
            val validRuns = getValidRuns(dialogBinding.runInput.text.toString())
            // Zero, negative or non-numeric input is refused.
            if (validRuns <= 0) {
                Toast.makeText(requireContext(), "Enter valid runs to continue", Toast.LENGTH_SHORT).show()
            } else {
                clickScores(binding.scoreZero, binding.zeroDot)
                binding.moreRuns.tag = "" + validRuns
                isMoreRunSelect = true
                clickScores(binding.moreRuns, binding.moreRunsText)
                binding.runsLabel.setTextColor(Color.WHITE)
                // Set after the tap because deselectRunViews inside clickScores resets this text
                // to the placeholder.
                binding.moreRunsText.text = "" + validRuns
                dialog.dismiss()
            }
        }
        dialogBinding.cancel.setOnClickListener { view1: View? ->
            dialog.dismiss()
        }
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Any text that does not parse as a number counts as 0.
     */
    private fun getValidRuns(runs: String): Int {
        var validRuns = 0
        try {
            validRuns = runs.toInt()
        } catch (e: Exception) {
            // Input that is not a number counts as zero runs
        }
        return validRuns
    }

    /**
     * Binds every key and button to its handler; onCreateView calls it once.
     */
    fun handleClickEvents() {
        binding.scoreZero.setOnClickListener { v: View? ->
            clickScores(binding.scoreZero, binding.zeroDot)
        }
        binding.scoreOne.setOnClickListener { v: View? ->
            clickScores(binding.scoreOne, binding.textOne)
        }
        binding.scoreTwo.setOnClickListener { v: View -> onScoreTwoClick() }
        binding.scoreThree.setOnClickListener { v: View -> onScoreThreeClick() }
        binding.scoreFour.setOnClickListener { v: View -> onScoreFourClick() }
        binding.scoreSix.setOnClickListener { v: View -> onScoreSixClick() }
        binding.noBallCard.setOnClickListener { v: View -> onNoBallClick() }
        binding.wideCard.setOnClickListener { v: View -> onWideClick() }
        binding.byeCard.setOnClickListener { v: View -> onByeClick() }
        binding.legByeCard.setOnClickListener { v: View -> onLegByeClick() }
        binding.wicket.setOnClickListener { v: View -> onWicketClick() }
        binding.moreRuns.setOnClickListener { v: View -> onMoreRunsClick() }
        binding.addScore.setOnClickListener { v: View -> onAddScoreClick() }
        binding.undoBall.setOnClickListener { v: View -> onUndoClick() }
        binding.undo.setOnClickListener { v: View -> onUndoSecondaryClick() }
        binding.actionButton.setOnClickListener { v: View -> onPlayerSelectClick() }
        binding.changeStriker.setOnClickListener { v: View -> onChangeStrikerClick() }
        binding.popUpMenu.setOnClickListener { v: View -> onOverflowClick(v) }
        binding.infoImg.setOnClickListener { v: View -> MatchInfoFragment.newInstance(scoreData).show(childFragmentManager, "match-info") }
        binding.backButton.setOnClickListener { v: View -> onCloseClick() }
        // The overlay only keeps taps from the keypad behind it.
        binding.overlayView.setOnClickListener { }
        binding.shareButton.setOnClickListener { v: View -> onShareClick() }
        binding.addMoments.setOnClickListener { v: View -> onGalleryClick() }
    }

    private fun onScoreTwoClick() {
        clickScores(binding.scoreTwo, binding.textTwo)
    }

    private fun onScoreThreeClick() {
        clickScores(binding.scoreThree, binding.textThree)
    }

    private fun onScoreFourClick() {
        clickScores(binding.scoreFour, binding.textFour)
    }

    private fun onScoreSixClick() {
        clickScores(binding.scoreSix, binding.textSix)
    }

    private fun onNoBallClick() {
        clickExtras(binding.noBallCard, binding.noBallImg, binding.noBallText)
    }

    private fun onWideClick() {
        // Wide is ignored while leg bye is on, and leg bye while wide is on, so those two never
        // combine. A bye can still join a wide.
        if (!binding.legByeCard.isActivated) {
            clickExtras(binding.wideCard, binding.wideImg, binding.wideText)
        }
    }

    private fun onByeClick() {
        clickByesLegByes(binding.byeCard, binding.byeImg, binding.byeText)
    }

    private fun onLegByeClick() {
        if (!binding.wideCard.isActivated) {
            clickByesLegByes(binding.legByeCard, binding.legByeImg, binding.legByeText)
        }
    }

    private fun onWicketClick() {
        clickWicketBtn(binding.wicket, binding.wicketText)
    }

    private fun onMoreRunsClick() {
        addMoreRunsPopup()
    }

    private fun onAddScoreClick() {
        // A bye or leg bye needs a run key from 1 upward. Zero does not count, because
        // isRunsSelected leaves it out.
        if (isExtra2Selected() && !isRunsSelected()) {
            if (binding.byeCard.isActivated) {
                showToast("Please Select Run(s) for Bye")
            } else {
                showToast("Please Select Run(s) for Leg Bye")
            }
        } else {
            // Re-enable the button after a short delay to prevent double submission
            Handler(Looper.getMainLooper()).postDelayed({ binding.addScore.isEnabled = true }, 2000)
            addScoreBtnClick()
            // Disabled once the submit starts; the runnable posted just before turns it back on
            // after 2000 ms.
            binding.addScore.isEnabled = false
        }
    }

    private fun onUndoClick() {
        validateTheUndoCall()
    }

    private fun onUndoSecondaryClick() {
        validateTheUndoCall()
    }

    private fun onPlayerSelectClick() {
        // For tournaments the action waits until both squads are set. Until then it requests the
        // squad status, which opens the chooser for a missing team.
        if ("TOURNAMENT".equals(scoreData!!.matchType, ignoreCase = true)) {
            if (teamASelected && teamBSelected) {
                performAction1()
            } else {
                getMatchPlayersDetails()
            }
        } else {
            performAction1()
        }
    }

    private fun onChangeStrikerClick() {
        changeStrikerRequest()
    }

    private fun onOverflowClick(view: View) {
        openPopUpMenu(view)
    }

    private fun onCloseClick() {
        requireActivity().finish()
    }

    private fun onShareClick() {
        shareMatchLink(matchId)
    }

    private fun onGalleryClick() {
        // Earlier picks are dropped. Only CAMERA is checked, but storage and camera are both
        // requested; once they are granted, onRequestPermissionsResult opens the picker.
        multipartModelList.clear()
        if (!checkPermission()) {
            requestPermission()
        } else {
            openGalleryCamera()
        }
    }

    private fun validateTheUndoCall() {
        // During a break, both undo buttons offer to resume the match instead of undoing.
        if (scoreData != null && scoreData!!.status === ScoreData.MatchStatus.BREAK) {
            promptResumeMatch()
        } else {
            promptForUndoBall()
        }
    }

    /**
     * Needs two live batsmen. currentStrikerId stays 0 when neither is flagged, which opens the
     * dialog in its non-cancelable select mode.
     */
    fun changeStrikerRequest() {
        if (scoreData != null) {
            val currentBatsmanData = scoreData!!.liveBatsmen
            if (currentBatsmanData.size > 1) {
                var currentStrikerId = 0
                if (currentBatsmanData[0].isStriker()) {
                    currentStrikerId = currentBatsmanData[0].batsmanId
                } else if (currentBatsmanData[1].isStriker()) {
                    currentStrikerId = currentBatsmanData[1].batsmanId
                }
                selectStrikerDialog(currentBatsmanData, currentStrikerId)
            }
        }
    }

    /**
     * Inflates the menu, sets item visibility from the status and the scorer role, then shows it.
     * With a null scoreData it returns without showing the menu.
     */
    private fun openPopUpMenu(v: View?) {
        val wrapper = ContextThemeWrapper(requireContext(), R.style.customPopUp)
        val popupMenu = PopupMenu(wrapper, v!!)
        popupMenu.menuInflater.inflate(R.menu.score_card_new_menu, popupMenu.menu)
        if (scoreData == null) return
        val status = scoreData!!.status
        // Items not set here keep the visibility given in the menu resource.
        popupMenu.menu.findItem(R.id.retoss).isVisible = false
        popupMenu.menu.findItem(R.id.dls).isVisible = true
        popupMenu.menu.findItem(R.id.choose_cameraman).isVisible = false
        // isMatchCompleted counts only SYNC and COMPLETED, so an abandoned match still gets these
        // items.
        if (!isMatchCompleted()) {
            popupMenu.menu.findItem(R.id.change_scorer).isVisible = true
            popupMenu.menu.findItem(R.id.penalty_run).isVisible = true
            popupMenu.menu.findItem(R.id.abandon).isVisible = true
            popupMenu.menu.findItem(R.id.team_boycott).isVisible = true
        } else {
            popupMenu.menu.findItem(R.id.change_scorer).isVisible = false
        }
        // Undo from the menu is offered only to the scorer, and only at an innings break or once
        // the match has ended.
        popupMenu.menu.findItem(R.id.undo_last_ball)
            .isVisible = isMatchScorer && (status === ScoreData.MatchStatus.INNINGS_BREAK
                || status === ScoreData.MatchStatus.SYNC || status === ScoreData.MatchStatus.COMPLETED)
        if (status === ScoreData.MatchStatus.LIVE && isMatchScorer) {
            popupMenu.menu.findItem(R.id.break_match).isVisible = true
            popupMenu.menu.findItem(R.id.retire_batsman).isVisible = true
            popupMenu.menu.findItem(R.id.retire_bowler).isVisible = true
        }
        if (isMatchScorer) {
            if (scoreData!!.canShowTimeOut())
                popupMenu.menu.findItem(R.id.time_out_batsman).isVisible = true
        }

        // Replaces the earlier true: DLS is hidden once the match is synced, completed or
        // abandoned.
        popupMenu.menu.findItem(R.id.dls)
           .isVisible = !(status === ScoreData.MatchStatus.SYNC || status === ScoreData.MatchStatus.COMPLETED
                    || status === ScoreData.MatchStatus.ABANDONED)
        popupMenu.show()

        // The listener is attached after show. It returns true for every item, marking the click
        // as handled.
        popupMenu.setOnMenuItemClickListener { item ->
            var i = item.itemId
            if (i == R.id.view_score_setting) {
                loadScoreCardSettings()
            } else if (i == R.id.full_score) {
                Utils.openMatchDetails(requireContext(), matchId, "SCORECARD")
            } else if (i == R.id.match_info) {
                MatchInfoFragment.newInstance(scoreData).show(childFragmentManager, "match-info")
            } else if (i == R.id.penalty_run) {
                // The penalty dialog hands the reason, the runs and the team id to addPenaltyRun.
                val dialog = DialogPenaltyRuns.newInstance(scoreData!!)
                dialog.isCancelable = true
                dialog.setListener(object : InterfacePenaltyRuns {
                    override fun addRuns(reason: String, runs: String, toTeamId: String) {
                        addPenaltyRun(reason, runs, toTeamId)
                    }
                })
                dialog.show(childFragmentManager, "penalty runs")
            } else if (i == R.id.retire_batsman) {
                val fragment = RetiredHurtFragment.newInstance(scoreData!!)
                fragment.show(childFragmentManager, "")
            } else if (i == R.id.time_out_batsman) {
                val fragment = TimeOutFragment.newInstance(scoreData)
                fragment.show(childFragmentManager, "")
            } else if (i == R.id.retire_bowler) {
                // The confirmation shows the bowler's name, and OK retires the bowler.
                showConfirmationPopup("RETIRE BOWLER", "Are you sure ?", object : OnPopActionButtonClicked {
                    override fun onOkay() = retireBowler()
                    override fun onCancel() {}
                }, true, false)
            } else if (i == R.id.break_match) {
                val fragment = AdditionalInfoFragment.newInstance(scoreData!!)
                fragment.isCancelable = false
                fragment.show(childFragmentManager, "BOTTOM_SHEET_ADDL_INFO")
            } else if (i == R.id.abandon) {
                val fragment = DialogAbandonMatch.newInstance(scoreData!!)
                fragment.isCancelable = false
                fragment.show(childFragmentManager, "Abandon")
            } else if (i == R.id.change_scorer) {
                openScorerSearch()
            } else if (i == R.id.choose_cameraman) {
                if (mListener != null) {
                    mListener!!.chooseCameraman()
                }
            } else if (i == R.id.choose_livestream_view) {
                liveStreamConfigDialog()
            } else if (i == R.id.dls) {
                if (mListener != null) {
                    mListener!!.openDlsWebpage()
                }
            } else if (i == R.id.declareInnings) {
                // Only the first innings gets the declare-innings dialog; later innings get the
                // declare-match dialog. Both route to inningDeclare with what the dialog sends.
                if (currentInning == 1) {
                    val inningsFragDialogFrag = DeclareInningsDialog.newInstance(scoreData)
                    inningsFragDialogFrag.isCancelable = true
                    inningsFragDialogFrag.setListener(object : DeclareInningsDialog.DialogListener {
                        override fun inningDeclared(mod: String, actionType: String, json: JSONObject) {
                            inningsFragDialogFrag.dismiss()
                            inningDeclare(mod, actionType, json)
                        }
                    })
                    inningsFragDialogFrag.show(childFragmentManager, "INNING DECLARE")
                } else {
                    val inningsFragDialogFrag = DeclareMatchDialog.newInstance(scoreData!!)
                    inningsFragDialogFrag.isCancelable = true
                    inningsFragDialogFrag.setListener(object : DeclareMatchDialog.DialogListener {
                        override fun inningDeclared(mod: String?, actionType: String?, json: JSONObject?) {
                            inningsFragDialogFrag.dismiss()
                            inningDeclare(mod!!, actionType!!, json!!)
                        }
                    })
                    inningsFragDialogFrag.show(childFragmentManager, "INNING DECLARE")
                }
            } else if (i == R.id.team_boycott) {
                val fragment = DialogBoycottMatch.newInstance(scoreData!!)
                fragment.isCancelable = false
                fragment.show(childFragmentManager, "boycott")
            } else if (i == R.id.sync) {
                // Starts syncing this match's local rows through ScoringHelper.
                ScoringHelper.syncDataOnline(requireContext(), "" + matchId)
            } else if (i == R.id.reportIssue) {
                val frag = ReportIssueFrag()
                frag.setListener(object : ReportIssueFrag.ItemClickListener{
                    override fun description(item: String) {
                        if (mListener != null)
                            mListener!!.reportIssue(matchId.toString() + "", item)
                    }
                })
                frag.show(childFragmentManager, "REPORT ISSUE FRAGMENT")
            } else if (i == R.id.re_match) {
                promptRematch()
            } else if (i == R.id.addMoments) {
                multipartModelList.clear()
                if (!checkPermission()) {
                    requestPermission()
                } else {
                    openGalleryCamera()
                }
            } else if (i == R.id.undo_last_ball) {
                // The same undo path as the screen's buttons, with a warning that the innings
                // status changes.
                showConfirmationPopup("UNDO LAST BALL", "Undoing last ball will change the current innings status, are you sure to proceed ?", object : OnPopActionButtonClicked {
                    override fun onOkay() = undoLastBall()
                    override fun onCancel() {}
                }, true, true)
            } else if (i == R.id.refresh) {
                // Goes online only when loadMatchInfo's conditions call for it; otherwise it
                // redraws from the local copy.
                loadMatchInfo()
            } else if (i == R.id.retoss) {
                if (mListener != null) {
                    // tournId is parsed as an Int, and "0" is passed as the status.
                    mListener!!.initReToss(matchId, scoreData!!.tournId!!.toInt(), "0")
                }
            }

            true
        }
    }

    /**
     * Handles the action button for each status. The button is made unclickable first to stop
     * repeat taps; refreshData or the branches below make it clickable again.
     */
    private fun performAction1() {
        resetScoreKeyBoard()
        binding.actionButton.isClickable = false
        scoreData?.let {
            if (it.status == ScoreData.MatchStatus.STRIKER
                    || it.status == ScoreData.MatchStatus.NON_STRIKER
                    || it.status == ScoreData.MatchStatus.BOWLER) {
                // Player pickers for striker, non-striker and bowler; the screen reloads when the
                // picker is dismissed.
                val dialogMatchPlayersList = DialogMatchPlayersList.newInstance(it)
                dialogMatchPlayersList.show(childFragmentManager, "scoring dialog")
                dialogMatchPlayersList.setListener(object : DialogMatchPlayersList.OnPlayersSelected {
                    // The dialog saves the players it was given; the screen reloads what it saved.
                    override fun onDismissed(data: ScoreData?) {
                        loadMatchInfo()
                    }
                })
            } else if (it.status == ScoreData.MatchStatus.INNINGS_BREAK
                    || it.status == ScoreData.MatchStatus.DELAYED
                    || it.status == ScoreData.MatchStatus.BREAK) {
                promptResumeMatch()
            } else if (it.status == ScoreData.MatchStatus.SYNC) {
                // Awards are handled only when the label reads exactly "CHOOSE AWARDS". Any other
                // label gives the update toast.
                if (binding.actionText.text.toString() == "CHOOSE AWARDS") {
                    if (it.matchType == "TOURNAMENT") {
                        if (it.isAwardAvailable && it.isAwardNotIssued()) {
                            openManOfTheMatch()
                        } else if (it.isTournCompleted) {
                            checkChooseAward()
                        } else {
                            binding.actionText.setText(R.string.completed_text)
                            binding.actionButton.isClickable = true
                        }
                    } else {
                        if (it.isAwardNotIssued()) {
                            openManOfTheMatch()
                        } else {
                            binding.actionText.setText(R.string.completed_text)
                            binding.actionButton.isClickable = true
                        }
                    }
                } else {
                    showToast("CricDost will update your match details soon")
                    binding.actionButton.isClickable = true
                }
            } else if (it.status == ScoreData.MatchStatus.COMPLETED) {
                if (it.matchType == "TOURNAMENT") {
                    if (it.isAwardAvailable && it.isAwardNotIssued()) {
                        openManOfTheMatch()
                    } else if (it.isTournCompleted) {
                        checkChooseAward()
                    } else {
                        // When the label already shows the completed text, the host opens the
                        // match page and this activity finishes. A tap before that only sets the
                        // label.
                        if (binding.actionText.text.toString().equals(getString(R.string.completed_text), ignoreCase = true)) {
                            mListener?.openMatchDetailPage(matchId, it.tournId!!.toInt(), getString(R.string.completed_text), false)
                            requireActivity().finish()
                        } else {
                            binding.actionText.setText(R.string.completed_text)
                            binding.actionButton.isClickable = true
                        }
                    }
                } else {
                    if (it.isAwardNotIssued()) {
                        openManOfTheMatch()
                    } else {
                        if (binding.actionText.text.toString().equals(getString(R.string.completed_text), ignoreCase = true)) {
                            mListener?.openMatchDetailPage(matchId, it.tournId!!.toInt(), getString(R.string.completed_text), false)
                            requireActivity().finish()
                        } else {
                            binding.actionText.setText(R.string.completed_text)
                            binding.actionButton.isClickable = true
                        }
                    }
                }
            }

        }
    }

    /**
     * Opens the award picker for this match under the "matchId" argument. Dismissing it forces an
     * online reload.
     */
    private fun openManOfTheMatch() {
        val bundle = Bundle()
        bundle.putInt("matchId", matchId)
        val fragmentManOfMatch = FragmentManOfMatch()
        fragmentManOfMatch.arguments = bundle
        fragmentManOfMatch.isCancelable = true
        fragmentManOfMatch.show(childFragmentManager, "scoring dialog")
        fragmentManOfMatch.setListener(object : FragmentManOfMatch.DialogListener {
            override fun dismissed() {
                // Reloads match info online after the award dialog finishes so the action label
                // reflects the issued award.
                forceRefresh = true
                loadMatchInfo()
            }
        })
        // Made clickable again at once, since the dialog takes the next input.
        binding.actionButton.isClickable = true
    }

    private fun promptResumeMatch() {
        // Cancel leaves the status untouched.
        showConfirmationPopup("RESUME MATCH", "Are you sure to resume match?",
                object : OnPopActionButtonClicked {
                    override fun onOkay() {
                        restartMatch(scoreData!!.status)
                    }

                    override fun onCancel() {
                        // no-op
                    }
                }, true, true);
    }

    /**
     * When an innings/match is being resumed this is the method to be used to inform the server about resumed match.
     *
     * Also [ScoringFragment.loadMatchInfo] is called after resuming so that UI will be restored.
     */
    private fun restartMatch(status: ScoreData.MatchStatus) {
        // The payload always asks for "PLAY-ONGOING", together with the device key, the match id
        // and the tournament id.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("MATCH_ID", matchId.toString())
            jsonObject.put("ADDITIONAL_INFO", "")
            jsonObject.put("STATUS", "PLAY-ONGOING")
            jsonObject.put("TOURNAMENT_ID", scoreData!!.tournId)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        // After an innings break the second innings starts locally; it is saved and the screen
        // reloads from the database.
        if (status == ScoreData.MatchStatus.INNINGS_BREAK) {
            scoreData!!.initSecondInnings()
            // saving json Locally
            saveLocally("MatchScore", "update-match-status", "" + jsonObject)
            // loading first screen now
            loadMatchInfo()
        } else {
            // With no ball bowled yet (next ball "0.0"), the resume goes straight to the server
            // and needs internet. The reply arrives in xscResponse, which reloads online.
            if (scoreData != null && scoreData!!.getNextBall() == "0.0") {
                if (haveInternet(requireContext())) {
                    callDirectAPI("MatchScore", "update-match-status", "" + jsonObject)
                } else {
                    showToast("Please check your internet connection!")
                }
                return
            } else if (scoreData != null) {
                // Otherwise the innings resumes locally and is queued like any other change.
                scoreData!!.resumeInnings()
            }
            // saving json Locally
            saveLocally("MatchScore", "update-match-status", "" + jsonObject)
            // loading first screen now
            loadMatchInfo()
        }
    }

    /**
     * A wicket ball first collects the batsman, the dismissal and the fielder in WicketFragment.
     * Other balls go straight to the wagon-wheel check.
     */
    private fun addScoreBtnClick() {
        if (isWicket) {
            scoreData?.let {
                val wicketFragment = WicketFragment.newInstance(it)
                wicketFragment.setListener(object : InterfaceAddWicket {
                    override fun addWkt(batsmanId: Int, wktType: String, fielderId: Int) {
                        setUpWicketData(batsmanId, wktType, fielderId)
                    }
                })
                wicketFragment.show(childFragmentManager, "BOTTOM_SHEET_PLAYER_SELECT")
            }
        } else {
            openWagonFragment()
        }
    }

    fun setUpWicketData(outId: Int, howOut: String, fielderId: Int) {
        this.whoIsOut = outId
        this.howOutStr = howOut
        this.currentFielder = fielderId

        // The comparison is exact, so only "Bowled" skips the wagon wheel; every other dismissal
        // goes through it.
        if (howOutStr != "Bowled") {
            openWagonFragment()
        } else {
            addScore()
        }
    }

    /**
     * This method checks whether the user should see wagon wheel or not.
     * And opens wager wheel fragment if needed
     */
    private fun openWagonFragment() {
        scoreData?.let {
            // Wides never open the wagon wheel. runs is the bat runs set by
            // generateDataForRunInfo, so byes and leg byes count as 0: a bye of 2 follows the
            // dot-ball setting. Runs of 1 to 3 follow the singles setting, and 4 or more the
            // boundaries setting.
            if (it.isShowWagon && !extraTypeStr.equals("WIDE", ignoreCase = true)) {
                var isOpenWagon = false
                if (runs == 0 && it.isShowDotBalls) {
                    // show dot ball
                    isOpenWagon = true
                } else if (runs in 1..3 && it.isShowSingleRuns) {
                    // show single-doubles
                    isOpenWagon = true
                } else if (runs > 0 && runs >= 4 && it.isShowBoundariesBalls) {
                    // show boundaries
                    isOpenWagon = true
                }

                if (isOpenWagon) {
                    // The host opens the wagon wheel; when it is not needed, addScore runs at once
                    // without coordinates.
                    openWagonWheel()
                } else {
                    addScore()
                }
            } else {
                addScore()
            }
        }

    }

    /**
     * Builds the ball payload from the keypad fields and hands it to ballUpdated.
     */
    private fun addScore() {
        // Recomputed first because clickByesLegByes does not do so, which keeps the payload in
        // line with the keys that are on.
        generateDataForRunInfo()
        var wOutInt = 0
        if (isWicket) {
            wOutInt = 1
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("MATCH_ID", matchId)
            jsonObject.put("INNING", currentInning)
            // OVER is scoreData's next-ball string, for example "3.2".
            jsonObject.put("OVER", scoreData!!.getNextBall())
            jsonObject.put("RUNS", runs)
            jsonObject.put("EXTRAS", extraRuns)
            jsonObject.put("EXTRAS_TYPE", extraTypeStr)
            jsonObject.put("EXTRAS1", extraRuns1)
            jsonObject.put("EXTRAS_TYPE1", extraTypeStr1)
            jsonObject.put("BATSMAN", scoreData!!.getStrikerId())
            jsonObject.put("BOWLER", scoreData!!.getBowlerId())
            jsonObject.put("FIELDER", currentFielder)
            jsonObject.put("HOW_OUT", howOutStr)
            jsonObject.put("WHO_OUT", whoIsOut)
            jsonObject.put("NON_STRIKER", scoreData!!.getNonStrikerId())
            jsonObject.put("WICKET", wOutInt)

            // AXIS is sent as "x,y" only when both are set, for example "5.5,-12"; otherwise it is
            // "".
            if (xAxis!!.isNotEmpty() && yAxis!!.isNotEmpty()) {
                jsonObject.put("AXIS", "$xAxis,$yAxis")
            } else {
                jsonObject.put("AXIS", "")
            }
        } catch (e: Exception) {
        }
        ballUpdated(jsonObject)
    }

    /**
     * The steps run in order: clear the axis, apply the ball to scoreData, save the snapshot with
     * the ball applied, redraw. A failure in any step shows a toast and skips the rest.
     */
    private fun ballUpdated(json: JSONObject) {
        try {
            // Cleared first so that a later ball without wagon data does not reuse these values.
            xAxis = ""
            yAxis = ""
            scoreData!!.ballUpdate(json)
            saveLocally("MatchScore", "ball-update", "" + json)
            refreshData()

        } catch (e: Exception) {
            showToast(e.message)
        }

    }

    /**
     * Toggle for the run keys. Tapping a key selects it, and tapping the selected key again clears
     * it and falls back to zero; 4 then 4 leaves selectedRuns at 0. While an extra is on, zero
     * cannot be selected, so no run key is active.
     */
    private fun clickScores(view: CardView, textView: TextView) {
        deselectRunViews()

        // Zero is selectable only when no extras are on and nothing else is selected.
        if (selectedRuns == 0 && view.tag.toString() == "0" && !isExtrasSelected()) {
            view.isActivated = true
        } else {
            if (view.tag.toString() != "0" || !isExtrasSelected()) {
                // The key stays on when its value differs from selectedRuns, or when the more-runs
                // popup forces it through isMoreRunSelect.
                view.isActivated = view.tag.toString() != "" + selectedRuns || !isMoreRunSelect
            }
        }

        if (view.isActivated) {
            selectRun(view, textView)
        } else {
            // Zero is only colored here, not activated.
            if (!isExtrasSelected()) {
                selectRun(binding.scoreZero, binding.zeroDot)
            }
        }

        selectedRuns = if (view.isActivated) view.tag.toString().toInt() else 0
        generateDataForRunInfo()
        isMoreRunSelect = false
        highLightKeys()
    }

    /**
     * Toggle for wide and no ball. The tapped key turns on unless its tag equals extraType, so a
     * second tap turns it off and a switch replaces the other. A bye or leg bye already in the
     * first slot moves to the second, so the wide or no ball takes the first: leg bye then no ball
     * gives extraType "nb" and extraType1 "lb".
     */
    private fun clickExtras(view: CardView, imageView: ImageView, textView: TextView) {
        deselectWideNoBallViews()

        // extra-ball triggered here
        view.isActivated = view.tag.toString() != extraType

        if (view.isActivated) {
            selectExtraBall(view, imageView, textView)
            // The zero key is turned off whenever an extra is turned on.
            deselectRun(binding.scoreZero, binding.zeroDot)
        }

        // save first extra run info
        if (extraType == "b" || extraType == "lb") {
            extraType1 = extraType
            extraRuns1 = extraRuns
            extraTypeStr1 = extraTypeStr
        }

        extraType = if (view.isActivated) view.tag.toString() else ""

        // if first extra run is empty and second extras values are not empty then take those
        if (extraType == "" && (extraType1 == "b" || extraType1 == "lb")) {
            // For example, turning the no ball off again puts "lb" back in extraType and empties
            // the second slot.
            extraType = extraType1
            extraRuns = extraRuns1
            extraTypeStr = extraTypeStr1

            extraType1 = ""
            extraRuns1 = 0
            extraTypeStr1 = ""
        }

        generateDataForRunInfo()
        highLightKeys()
    }

    /**
     * Toggle for bye and leg bye. It compares against the second slot when that is filled,
     * otherwise against the first. With a wide or no ball in the first slot, the bye goes to
     * extraType1; otherwise it takes extraType and clears extraType1. With extraType "wd", a bye
     * tap gives extraType1 "b", and a second tap clears it.
     */
    private fun clickByesLegByes(view: CardView, imageView: ImageView, textView: TextView) {

        deselectByesViews()

        // selected
        view.isActivated = view.tag.toString() != if (extraType1.isEmpty()) extraType else extraType1

        if (view.isActivated) {
            selectExtraBall(view, imageView, textView)

            deselectRun(binding.scoreZero, binding.zeroDot)
        }

        if (extraType != "" && extraType != "b" && extraType != "lb") {
            extraType1 = if (view.isActivated) view.tag.toString() else ""
        } else {
            extraType = if (view.isActivated) view.tag.toString() else ""
            extraType1 = ""
        }

        // generateDataForRunInfo is not called here; the next key tap or addScore does it.
        highLightKeys()
    }

    /**
     * Toggles the wicket flag and its colors; the ball is sent only when Add Score is pressed.
     */
    private fun clickWicketBtn(view: CardView, textView: TextView) {
        view.isActivated = !view.isActivated
        isWicket = view.isActivated

        if (isWicket) {
            view.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.scoringRed))
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            view.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.scoringRed))
        }
        generateDataForRunInfo()
        highLightKeys()
    }

    /**
     * Turns the keypad state into payload values. runs -1 marks bat runs that moved into an extra
     * and ends up as 0. The 4 key alone gives RUNS 4, and a bye with 2 gives EXTRAS 2 "BYE" and
     * RUNS 0. A counted wide with 0 gives EXTRAS 1, and a counted no ball plus 4 gives EXTRAS 1
     * and RUNS 4.
     */
    private fun generateDataForRunInfo() {
        runs = selectedRuns
        if (extraType.isNotEmpty()) {
            when (extraType) {
                "b" -> {
                    extraRuns = runs
                    extraTypeStr = "BYE"
                    runs = -1
                    splitOver()
                }
                "lb" -> {
                    extraRuns = runs
                    extraTypeStr = "LEG BYE"
                    runs = -1
                    splitOver()
                }
                "wd" -> {
                    // A counted wide adds one, so a wide plus the 2 key gives EXTRAS 3.
                    extraRuns = if (scoreData!!.isWideEnabled) (runs + 1) else runs
                    extraTypeStr = "WIDE"
                    if (extraType1 == "") {
                        runs = -1
                    } else {
                        // With a bye or leg bye as second extra, the wide keeps 1 and the runs go
                        // to the second extra. A wide plus a bye of 2 gives EXTRAS 1 "WIDE",
                        // EXTRAS1 2 "BYE" and RUNS 0.
                        extraRuns = 1
                    }
                    // Wides and no balls are bowled again, so the button reads the re-ball text.
                    binding.addScore.setText(R.string.re_ball_text)
                }
                "nb" -> {
                    // With no balls not counted, EXTRAS is 0.
                    extraRuns = if (scoreData!!.isNoBallEnabled) 1 else 0
                    extraTypeStr = "NO BALL"
                    binding.addScore.setText(R.string.re_ball_text)
                }
                "p" -> {
                    // A penalty is a fixed 5 extras with no bat runs.
                    extraRuns = 5
                    runs = 0
                    extraTypeStr = "PENALTY"
                }
            }

            if (extraType1.isNotEmpty()) {
                when (extraType1) {
                    "b" -> {
                        // After a no ball, runs still holds the key value here, so a no ball plus
                        // a leg bye of 2 gives EXTRAS 1, EXTRAS1 2 "LEG BYE" and RUNS 0.
                        extraRuns1 = runs
                        extraTypeStr1 = "BYE"
                        runs = -1
                        binding.addScore.setText(R.string.re_ball_text)
                    }
                    "lb" -> {
                        extraRuns1 = runs
                        extraTypeStr1 = "LEG BYE"
                        runs = -1
                        binding.addScore.setText(R.string.re_ball_text)
                    }
                }
            } else {
                extraRuns1 = 0
                extraTypeStr1 = ""
            }
        } else {
            extraRuns = 0
            extraTypeStr = ""

            extraRuns1 = 0
            extraTypeStr1 = ""

            splitOver()
        }

        // Turns the -1 marker into 0.
        runs = if (runs == -1) 0 else runs
    }

    /**
     * Labels the add-score button from the next ball: "3.6" shows the next-over text and "3.2" the
     * next-ball text. A value without a dot changes nothing.
     */
    private fun splitOver() {
        if (scoreData != null) {
            val split = scoreData!!.getNextBall().split("\\.".toRegex()).toTypedArray()
            if (split.size > 1) {
                if (split[1] == "6") {
                    binding.addScore.setText(R.string.next_over_text)
                } else {
                    binding.addScore.setText(R.string.next_ball_text)
                }
            }
        }
    }

    /**
     * Clears every run key's color and activated flag, and restores the more-runs placeholder
     * text.
     */
    private fun deselectRunViews() {
        //deselect 0
        deselectRun(binding.scoreZero, binding.zeroDot)

        //deselect 1
        deselectRun(binding.scoreOne, binding.textOne)

        //deselect 2
        deselectRun(binding.scoreTwo, binding.textTwo)

        //deselect 3
        deselectRun(binding.scoreThree, binding.textThree)

        //deselect 4
        deselectRun(binding.scoreFour, binding.textFour)

        //deselect 6
        deselectRun(binding.scoreSix, binding.textSix)

        //deselect more
        deselectRun(binding.moreRuns, binding.moreRunsText)
        binding.runsLabel.setTextColor(resColor(R.color.colorSecondary))
        binding.moreRunsText.text = "(5/7+)"
    }

    private fun deselectWideNoBallViews() {
        deSelectExtraBall(binding.noBallCard, binding.noBallImg, binding.noBallText) //deselect no-ball
        deSelectExtraBall(binding.wideCard, binding.wideImg, binding.wideText) //deselect wide
    }

    private fun deselectByesViews() {
        deSelectExtraBall(binding.byeCard, binding.byeImg, binding.byeText) //deselect bye
        deSelectExtraBall(binding.legByeCard, binding.legByeImg, binding.legByeText) //deselect leg bye
    }

    /**
     * Colors only; the caller sets isActivated.
     */
    private fun selectExtraBall(cardView: CardView, imageView: ImageView, textView: TextView) {
        cardView.setCardBackgroundColor(resColor(R.color.scoreGreenColor))
        imageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
        textView.setTextColor(resColor(R.color.white))
    }

    /**
     * Also clears isActivated, which the keypad logic reads as the key's state.
     */
    private fun deSelectExtraBall(cardView: CardView, imageView: ImageView, textView: TextView) {
        cardView.setCardBackgroundColor(resColor(R.color.colorGreyLight))
        imageView.imageTintList = ColorStateList.valueOf(Color.BLACK)
        textView.setTextColor(resColor(R.color.colorTextDark))
        cardView.isActivated = false
    }

    private fun selectRun(runCard: CardView, runText: TextView) {
        runCard.setCardBackgroundColor(resColor(R.color.scoreGreenColor))
        runText.setTextColor(resColor(R.color.white))
    }

    /**
     * Also clears isActivated, which the run-selection checks read.
     */
    private fun deselectRun(runCard: CardView, runText: TextView) {
        runCard.setCardBackgroundColor(Color.WHITE)
        runText.setTextColor(resColor(R.color.colorTextDark))
        runCard.isActivated = false
    }

    fun showToast(msg: String?) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Handles the Pix picker result. Each returned path is loaded through getImage, then the
     * confirmation dialog previews the first one. Any exception, including when no image was
     * added, ends in a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (requestCode == PIX_REQ_CODE) {
                    val returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS)
                    if (returnValue != null) {
                        for (fPath in returnValue) {
                            val uri: Uri = Uri.fromFile(File(fPath))
                            getImage(fileUri = uri, mFilePath = fPath)
                        }
                    } else {
                        // Without a path list, the single data URI is used with an empty path.
                        getImage(fileUri = data.data, mFilePath = "")
                    }
                    openConfirmationPopUp()
                }
            }
        } catch (e: java.lang.Exception) {
            showToast(e.toString())
        }
    }

    /**
     * Public entry for a wagon-wheel result. Type "noAxis" leaves xAxis and yAxis empty, so AXIS
     * goes out as "". Otherwise each value is clamped to -12..12: "15.3" becomes "12" and "-4.1"
     * stays. The ball is added afterwards.
     */
    fun handleWagonWheelData(data: Intent) {
        if (data.getStringExtra("Type") == null || !data.getStringExtra("Type").equals("noAxis")) {
            xAxis = data.getStringExtra("xAxis")
            yAxis = data.getStringExtra("yAxis")
            if (xAxis!!.toDouble() > 12) {
                xAxis = "12"
            } else if (xAxis!!.toDouble() < -12) {
                xAxis = "-12"
            }

            if (yAxis!!.toDouble() > 12) {
                yAxis = "12"
            } else if (yAxis!!.toDouble() < -12) {
                yAxis = "-12"
            }
        }

        addScore()

        // Turning the wagon wheel off there clears all four wagon flags here. It also queues an
        // "add-scorecard-settings" row after the ball's row, carrying all eight settings.
        val wagonSettingsUpdated = data.getBooleanExtra("wagonSettingsUpdated", false)
        if (wagonSettingsUpdated) {
            scoreData!!.isShowWagon = false
            scoreData!!.isShowDotBalls = false
            scoreData!!.isShowSingleRuns = false
            scoreData!!.isShowBoundariesBalls = false

            val scoreCardSettings = try {
                val jsBatch = JSONObject()
                val jsSettings = JSONObject()
                jsBatch.put("DEVICE_KEY", viewModel.deviceKey)
                jsBatch.put("MATCH_ID", matchId)

                jsSettings.put("WIDE", scoreData!!.isWideEnabled)
                jsSettings.put("NO BALL", scoreData!!.isNoBallEnabled)
                jsSettings.put("BYES", scoreData!!.isByesEnabled)
                jsSettings.put("LEG BYES", scoreData!!.isLegByesEnabled)
                jsSettings.put("WAGON WHEEL", scoreData!!.isShowWagon)
                jsSettings.put("WAGON RUNS", scoreData!!.isShowSingleRuns)
                jsSettings.put("WAGON ZERO", scoreData!!.isShowDotBalls)
                jsSettings.put("WAGON BOUNDARIES", scoreData!!.isShowBoundariesBalls)

                jsBatch.put("SCORE_SETTINGS", jsSettings)
                jsBatch.toString()
            } catch (e: JSONException) {
                // A JSON failure stores "" as the subAction.
                e.printStackTrace()
                ""
            }

            saveLocally("MatchScore", "add-scorecard-settings", "" + scoreCardSettings)
        }
    }

    /**
     * The picker allows 15 minus the images already held; onGalleryClick clears the list first, so
     * the limit is 15.
     */
    private fun openGalleryCamera() {
        val options = Options.init()
            .setRequestCode(PIX_REQ_CODE) //Request code for activity results
            .setCount(15 - multipartModelList.size) //Number of images to restict selection count
            .setFrontfacing(false) //Front Facing camera on start
            .setMode(Options.Mode.Picture) //Option to select only pictures or videos or both
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setPath("/pix/images") //Custom Path For media Storage
        // The result returns to onActivityResult with PIX_REQ_CODE.
        Pix.start(this, options)
    }

    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Asks for storage and camera together; below API 23 nothing is requested.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Opens the picker only when two results came back and both were granted. A denied camera, or
     * a single result, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if(grantResults.isNotEmpty()){

                //writeStorage
                var permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED

                //CAMERA
                if (grantResults.size>1){
                    permissionGranted =
                        permissionGranted and (grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    if (permissionGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        openGalleryCamera()
                    }
                }
            }

        }
    }

    /**
     * Decodes the image and scales it to at most 1080 px on the longer side. It then resolves a
     * file path and adds a model only when a path was found and fewer than 15 are held. Only
     * IOException is caught here; other exceptions reach onActivityResult's catch.
     */
    private  fun getImage(fileUri: Uri?, mFilePath: String?) {
        val uri: Uri? = fileUri
        if (uri != null) {
            try {
                var bitmap: Bitmap? =
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                bitmap = getResizedBitmap(bitmap!!, 1080)
                var filePath = getFilePathFromUri(requireContext(), uri)
                if (filePath != null && filePath.isNotEmpty()) {
                    if (multipartModelList.size < 15) {
                        val m = MultipartModel(filePath, bitmap, "showImage", "image")
                        // filePath is replaced with the picker's path, which is "" for a single
                        // URI. mFilePath must be non-null.
                        m.filePath = mFilePath!!
                        multipartModelList.add(m)
                    } else {
                        showToast("you can't add more than 15 images")
                    }

                }


            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Resolves a URI to a file path. For document URIs, external storage gives a path under the
     * primary volume, and other volumes give null. Downloads try a raw path, then two download
     * tables, then a cache copy, while media documents query the matching MediaStore table by _id.
     * Plain content URIs query _data, file URIs return their path, and anything else gives null.
     */
    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        var selection: String? = null
        val selectionArgs: Array<String>? = null
        if (DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (StorageUtils.isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                // For example, "primary:DCIM/a.jpg" becomes the external storage directory
                // followed by "/DCIM/a.jpg".
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
                return null
            } else if (StorageUtils.isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                if (id != null && id.startsWith("raw:")) {
                    // A "raw:" id already carries the path after its four-character prefix.
                    return id.substring(4)
                }

                val contentUriPrefixesToTry = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads"
                )
                if (id != null) {
                    for (contentUriPrefix in contentUriPrefixesToTry) {
                        // id.toLong() needs a numeric id; when one table fails, the loop moves on
                        // to the next.
                        val contentUri =
                            ContentUris.withAppendedId(Uri.parse(contentUriPrefix), id.toLong())
                        try {
                            val path = getDataColumn(context, contentUri, null, null)
                            if (path != null) {
                                return path
                            }
                        } catch (e: java.lang.Exception) {
                            // try the next prefix
                        }
                    }
                }

                // path could not be retrieved using ContentResolver, therefore copy file to accessible cache using streams
                val cachePath = generateFileName(
                    getFileName(context, uri),
                    getDocumentCacheDir(context)
                )?.absolutePath
                // The cache copy is made only when a unique file could be created.
                if (cachePath != null)
                    saveFileFromUri(context, uri, cachePath)
                return cachePath
            } else if (StorageUtils.isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                var contentUri: Uri? = null
                // For example, "image:42" queries the images table with _id 42. An unknown type
                // leaves contentUri null, and getDataColumn then returns null.
                when (split[0]) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Return the remote address
            return if (StorageUtils.isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(
                context,
                uri,
                selection,
                selectionArgs
            )
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Copies the stream to the destination 1 KB at a time, overwriting the file. IO errors are
     * logged, and a partly written file stays.
     */
    private fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        var inputStream: InputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            bos = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buf = ByteArray(1024)
            var read = inputStream!!.read(buf)
            while (read != -1) {
                bos.write(buf, 0, read)
                read = inputStream.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Creates an empty file with a unique name in directory. If "photo.jpg" exists it tries
     * "photo(1).jpg", "photo(2).jpg" and so on; a name without a dot, or one starting with a dot,
     * gets the number at the end, as in ".nomedia(1)". It returns null for a null name or a failed
     * create.
     */
    private fun generateFileName(fName: String?, directory: File): File? {
        if(fName==null){
            return null
        }
        var name= fName
        //since we are going to append a suffix to new file name if our first file with current name already exist
        var file = File(directory, name)
        if (file.exists()) {
            //this variable is used to separate base file name from extension
            val lastDot = name.lastIndexOf('.')
            var baseName: String? = null
            var extension: String? = null
            var number = 0
            //we will not have lastDot value as 0 since every file name will contain some character as file name before
            // a dot (.) else it isn't a valid file (might be hidden)
            if (lastDot > 0) {
                baseName = name.substring(0, lastDot)
                extension = name.substring(lastDot)
            } else {
                baseName = name
                extension = ""
            }
            var newName = ""
            while (file.exists()) {
                newName = baseName + "(" + ++number + ")" + extension
                file = File(directory, newName)
            }
        }
        return try {
            if (file.createNewFile()) file else null
        } catch (e: IOException) {
            null
        }
    }

    private fun getDocumentCacheDir(context: Context): File {
        // An empty child name gives the cache directory itself.
        val dir = File(context.cacheDir, "")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Returns the text after the last '/'. With no slash it returns the whole string, since
     * lastIndexOf gives -1 and substring then starts at 0.
     */
    private fun getName(filename: String?): String? {
        if (filename == null) {
            return null
        }
        val index = filename.lastIndexOf('/')
        return filename.substring(index + 1)
    }

    /**
     * With no MIME type, the name comes from the resolved path or from the URI text. Otherwise it
     * comes from the DISPLAY_NAME column of the first row.
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null

        if (context.contentResolver.getType(uri)==null) {
            // uri is probably a simple Uri
            // try to resolve with filepath
            val path:String? = getFilePathFromUri(context, uri)
            if (path == null) {
                // probably an unresolved Uri
                // extract name from uri directly
                result = getName(uri.toString())
            } else {
                result = File(path).name
            }

        } else {
            //its probably a normal Uri
            // resolve it as a DocumentFile Uri
            var cursor: Cursor? = null
            cursor  = context.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                result = cursor.getString(nameIndex)
                cursor.close()
            }
        }

        return result
    }

    /**
     * Returns the _data column of the first row, or null when there is no row or any error occurs.
     * The cursor is closed in every case.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                              selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                return cursor.getString(index)
            }
        } catch (ex: Exception) {
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Keeps the aspect ratio with the longer side at maxSize: 4000x3000 with 1080 gives 1080x810,
     * and 3000x4000 gives 810x1080. A square takes the else branch and becomes 1080x1080.
     */
    private fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var w = image.width
        var h = image.height
        // images already within the limit are returned unchanged
        if (w <= maxSize && h <= maxSize) {
            return image
        }
        val bitmapRatio = w.toFloat() / h.toFloat()
        val width: Int
        val height: Int
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /**
     * Previews the first picked image and needs at least one. Done reads the checkbox into
     * canPost, starts the upload and closes the dialog.
     */
    private fun openConfirmationPopUp() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.moments_dialog_confirmation,null)

        val alertDialog = builder.create()
        val imageHolder: ImageView = view.findViewById(R.id.momentsImgPopup)
        val checkBox: CheckBox = view.findViewById(R.id.popupCheckbox)
        val doneButton  :TextView = view.findViewById(R.id.popUpDone)


        imageHolder.setImageBitmap(multipartModelList[0].imageBitMap)
        doneButton.setOnClickListener {
            canPost = if (checkBox.isChecked) 1 else 0

            uploadMomentApi()

            alertDialog.dismiss()
        }
        alertDialog.setView(view)
        alertDialog.show()


    }

    /**
     * Reloads scoreData from the database without redrawing.
     */
    fun updateWagonSettings() {
        checkLocalData()
    }

    /**
     * Notifies the socket, then reloads; any failure is shown as a toast.
     */
    fun matchUpdated(){
        try {
            scoreUpdated()
            loadMatchInfo()
        } catch (e: Exception) {
            showToast(e.message)
        }

    }

    private fun scoreUpdated() {
        // Passes this match's id to SocketIOHandler.
        SocketIOHandler.scoreUpdated(matchId.toString())

    }

    private fun promptForUndoBall() {
        showConfirmationPopup(
            "UNDO LAST BALL",
            "Are you sure to undo last ball ?",
            object: OnPopActionButtonClicked{
                override fun onOkay() {
                    // With no data loaded, OK reloads instead of undoing.
                    if (scoreData == null) {
                        loadMatchInfo()
                        return
                    }
                    undoLastBall()
                }

                override fun onCancel() {

                }
            },
            showCancelButton = true, isCancelable = true
        )
    }

    /**
     * Shared confirmation dialog. The header picks variants, compared case-insensitively: "RETIRE
     * BOWLER" shows the bowler's name (scoreData.bowler must be set) with a YES button, and
     * "SCORER CHANGED" labels the button CLOSE. Both buttons call the callback, then dismiss. With
     * isCancelable false, back and outside taps do not close it.
     */
    private fun showConfirmationPopup(
        header: String,
        message: String,
        onPopActionButtonClicked: OnPopActionButtonClicked,
        showCancelButton: Boolean,
        isCancelable: Boolean
    ) {
        val builder = AlertDialog.Builder(requireContext())

        val popupBinding = CustomConfirmationPopupLayoutBinding.inflate(layoutInflater)

        val alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        popupBinding.header.text = header.uppercase()
        popupBinding.message.text = message


        if ("RETIRE BOWLER".equals(header, ignoreCase = true)) {
            popupBinding.retireBowlerLayout.visibility = View.VISIBLE
            popupBinding.bowlerName.text = scoreData!!.bowler!!.fullName
            popupBinding.positiveButton.text = "YES"
        } else {
            popupBinding.retireBowlerLayout.visibility = View.GONE
            if ("SCORER CHANGED".equals(header, ignoreCase = true)) {
                popupBinding.positiveButton.text = "CLOSE"
            }
        }

        if (showCancelButton) {
            popupBinding.cancel.visibility = View.VISIBLE
        } else {
            popupBinding.cancel.visibility = View.GONE
        }
        popupBinding.positiveButton.setOnClickListener {
            onPopActionButtonClicked.onOkay()
            alertDialog.dismiss()
        }
        popupBinding.cancel.setOnClickListener {
            onPopActionButtonClicked.onCancel()
            alertDialog.dismiss()
        }

        alertDialog.setView(popupBinding.root)
        alertDialog.setCancelable(isCancelable)
        alertDialog.show()
        alertDialog.getWindow()!!.setBackgroundDrawable(null)
    }

    /**
     * Undoes the newest local action. An unsynced row is simply deleted and the screen reloads. A
     * synced row also needs the server reversed: penalties and batsman time-outs have their own
     * calls, and anything else goes to undoApiCall. With no local row, the undo goes straight to
     * the server when online.
     */
    internal fun undoLastBall() {
        try {
            if (!scoreData!!.inningsStarted()) {
                Toast.makeText(requireContext(), "There is nothing to UNDO!", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            val dbUtil = DbUtil(requireContext())
            // 0 means this match has no local row.
            val undoColumnId = dbUtil.undoBall("" + matchId)

            if (undoColumnId != 0) {
                val colInfoObj = dbUtil.checkSynOrNot("" + undoColumnId, "" + matchId)

                val syncStatus = colInfoObj.getInt("sync")
                if (syncStatus == 0) {
                    val result = dbUtil.deleteUndoBall(undoColumnId, "" + matchId)
                    if (result > 0) {
                        loadMatchInfo()
                    }
                } else {
                    val actionType = colInfoObj.getString("actionType")
                    val subAction = colInfoObj.getString("subAction")
                    if (actionType == "add-penalty-runs") {
                        val scoreObj = colInfoObj.getString("scoreObj")
                        if ("" != scoreObj) {
                            val gson = Gson()
                            // The row's stored snapshot shows which team had penalty runs: team A
                            // if it had any, otherwise team B. If neither had any, "0" is sent for
                            // both the runs and the score id.
                            val sData = gson.fromJson<ScoreData>(scoreObj, ScoreData::class.java)
                            var runs = "0"
                            var matchScoreId = "0"
                            if (sData.teamA!!.getPenaltyRuns_2() > 0) {
                                runs = "" + sData.teamA!!.penaltyRuns
                                matchScoreId = sData.teamA!!.matchScoreId!!
                            } else if ((sData.teamB?.getPenaltyRuns_2() ?: 0) > 0) {
                                runs = "" + sData.teamB!!.penaltyRuns
                                matchScoreId = sData.teamB!!.matchScoreId!!
                            }
                            undoPenaltyApiCall(undoColumnId, runs, matchScoreId)
                        }
                    } else if (actionType == "time-out-batsman") {
                        // The time-out row's subAction JSON supplies the batsman and team ids.
                        val json = JSONObject(subAction)
                        val matchTeamPlayerId = json.getString("BATSMAN")
                        val matchTeamId = json.getString("MATCH_TEAM_ID")
                        undoTimeoutApiCall(undoColumnId, matchTeamPlayerId, matchTeamId)
                    } else {
                        undoApiCall(undoColumnId)
                    }
                }
            } else if (haveInternet(requireContext())) {
                undoApiCallForNewScorer()
            } else {
                showToast("Please check your internet connection!")
            }
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

    }

    /**
     * Picks the server action from the status. INNINGS_BREAK gives "undo-first-innings"; SYNC,
     * COMPLETED and ABANDONED give "undo-second-innings"; any other status gives "undo-ball".
     * OVER_COUNT and RUNS are read from the batting team before the row is deleted.
     */
    private fun undoApiCall(undoColumnId: Int) {
        val stage = scoreData!!.status
        val apiType = "undo-ball"
        val payload = JSONObject()

        try {
            payload.put("DEVICE_KEY", viewModel.deviceKey)
            payload.put("MATCH_ID", matchId)
            payload.put("OVER_COUNT", scoreData!!.getBattingTeam()!!.overs)
            payload.put("RUNS", scoreData!!.getBattingTeam()!!.getRuns())

        } catch (e: Exception) {
            Log.e(mTag, "undo $e")
        }

        val apiType2 = if (stage == ScoreData.MatchStatus.INNINGS_BREAK || stage == ScoreData.MatchStatus.SYNC) {
            if (stage == ScoreData.MatchStatus.INNINGS_BREAK)
                "undo-first-innings"
            else
                "undo-second-innings"
        } else if (stage == ScoreData.MatchStatus.COMPLETED) {
            "undo-second-innings"
        } else if (stage== ScoreData.MatchStatus.ABANDONED){
            "undo-second-innings"
        }
        else {
            apiType
        }
        val dbUtil = DbUtil(requireContext())

        // After the delete, scoreData is reloaded from the database. If no data remains, the undo
        // is sent directly; otherwise it is queued with the reloaded snapshot and the screen
        // reloads.
        val result = dbUtil.deleteUndoBall(undoColumnId, "" + matchId)
        if (result > 0) {
            checkLocalData()
            if (scoreData == null) {
                if (haveInternet(requireContext())) {
                    callDirectAPI("MatchScore", apiType2, payload.toString())
                } else {
                    showToast("Please check your internet connection!")
                }
            } else {
                dbUtil.saveScoreData(
                    "" + matchId,
                    "MatchScore",
                    apiType2,
                    "" + payload,
                    Gson().toJson(scoreData)
                )
                loadMatchInfo()

            }

        }

    }

    /**
     * Sends one action at once instead of queuing it. It shows the loading view, and the reply is
     * handled in xscResponse.
     */
    private fun callDirectAPI(mod: String, actionType: String, subAction: String) {
        showLoading()
        val map = mapOf(
            "mod" to mod,
            "actionType" to actionType,
            "subAction" to subAction
        )
        viewModel.makeApi(map)
    }

    /**
     * Uses the same payload and mapping as undoApiCall, except that ABANDONED falls through to
     * "undo-ball". Nothing is deleted or saved locally.
     */
    private fun undoApiCallForNewScorer() {
        showLoading()
        val stage = scoreData!!.status
        val apiType = "undo-ball"
        val payload = JSONObject()


        try {
            payload.put("DEVICE_KEY", viewModel.deviceKey)
            payload.put("MATCH_ID", matchId)
            payload.put("OVER_COUNT", scoreData!!.getBattingTeam()!!.overs)
            payload.put("RUNS", scoreData!!.getBattingTeam()!!.getRuns())
        } catch (e: Exception) {
            Log.e(mTag, "err undo ball $e")
        }

        val apiType2 = if (stage == ScoreData.MatchStatus.INNINGS_BREAK || stage == ScoreData.MatchStatus.SYNC) {
            if (stage == ScoreData.MatchStatus.INNINGS_BREAK)
                "undo-first-innings"
            else
                "undo-second-innings"
        } else if (stage == ScoreData.MatchStatus.COMPLETED) {
            "undo-second-innings"
        } else {
            apiType
        }

        val map = mapOf(
            "mod" to "MatchScore",
            "actionType" to apiType2,
            "subAction" to payload.toString()
        )
        viewModel.makeApi(map)
    }

    /**
     * Deletes the penalty row and, if that worked, queues "undo-penalty-runs" with the current
     * snapshot, then reloads.
     */
    private fun undoPenaltyApiCall(undoColumnId: Int, runs: String, matchScoreId: String) {
        val payload = JSONObject()


        try {
            payload.put("DEVICE_KEY", viewModel.deviceKey)
            payload.put("MATCH_ID", matchId)
            payload.put("RUNS", runs)
            payload.put("MATCH_SCORE_ID", matchScoreId)
        } catch (e: Exception) {
            Log.e(mTag, "penalty $e")
        }
        val apiType = "undo-penalty-runs"

        val dbUtil = DbUtil(requireContext())
        val result = dbUtil.deleteUndoBall(undoColumnId, "" + matchId)
        if (result > 0) {
            dbUtil.saveScoreData("" + matchId, "MatchScore", apiType, payload.toString(), Gson().toJson(scoreData))
            loadMatchInfo()

        }
    }

    /**
     * Deletes the time-out row and, if that worked, queues "undo-timeout-batsman" with the player
     * and team ids, then reloads.
     */
    private fun undoTimeoutApiCall(undoColumnId: Int, matchTeamPlayerId: String?, matchTeamId: String?) {
        val payload = JSONObject()
        try {
            payload.put("DEVICE_KEY", viewModel.deviceKey)
            payload.put("MATCH_ID", matchId)
            payload.put("MATCH_TEAM_PLAYER_ID", matchTeamPlayerId)
            payload.put("MATCH_TEAM_ID", matchTeamId)
        } catch (e: Exception) {
            Log.e(mTag, "undo timeout $e")
        }
        val apiType = "undo-timeout-batsman"

        val dbUtil = DbUtil(requireContext())
        val result = dbUtil.deleteUndoBall(undoColumnId, "" + matchId)
        if (result > 0) {
            dbUtil.saveScoreData("" + matchId, "MatchScore", apiType, payload.toString(), Gson().toJson(scoreData))
            loadMatchInfo()
        }
    }

    /**
     * In the first innings the penalty goes to team A. In later innings it goes to the team whose
     * id matches teamId; an id that matches neither adds nothing but still rechecks the match
     * status.
     */
    internal fun addPenaltyRun(penReason: String?, penRun: String?, teamId: String?) {
        try {
            val obj = JSONObject()
            obj.put("DEVICE_KEY", viewModel.deviceKey)
            obj.put("ADDL_INFO", penReason)
            obj.put("RUNS", penRun)
            if (currentInning == 1) {
                obj.put("MATCH_SCORE_ID", scoreData!!.teamA!!.matchScoreId)
                scoreData!!.teamA!!.addPenaltyRun(penRun!!)
            } else {
                if (teamId == "${scoreData!!.teamA!!.id}") {
                    obj.put("MATCH_SCORE_ID", scoreData!!.teamA!!.matchScoreId)
                    scoreData!!.teamA!!.addPenaltyRun(penRun!!)
                } else if (teamId == "${scoreData!!.teamB!!.id}") {
                    obj.put("MATCH_SCORE_ID", scoreData!!.teamB!!.matchScoreId)
                    scoreData!!.teamB!!.addPenaltyRun(penRun!!)
                }
                scoreData!!.checkMatchStatus()
            }

            obj.put("MATCH_ID", matchId.toString())
            val params = obj.toString()
            // penaltyBallUpdate records the penalty in scoreData; the redraw comes before the row
            // is saved.
            scoreData!!.penaltyBallUpdate( penRun, penReason)
            refreshData()
            saveLocally("MatchScore", "add-penalty-runs", "$params")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Also runs after the try, so the screen redraws even when building the JSON failed.
        refreshData()
    }

    private fun haveInternet(context: Context): Boolean {
        // Asks ServiceManager; the app-wide isConnected flag is not read here.
        return ServiceManager(context).isNetworkAvailable()
    }

    internal fun showBatteryAlert(batteryLevel: String?) {
        // The admin alert is sent before the dialog opens, so it goes out even if showing the
        // dialog fails. Okay returns to scoring; the dialog's other choice hands the scoring over.
        viewModel.alertAdminLowBatteryApi(matchId)
        try {
            // A null batteryLevel throws at the !!; the catch swallows it, and only the admin
            // alert has been sent.
            val dialog = ShowBatteryLevelDialog.newInstance(batteryLevel!!)
            dialog.setOnListener(object : ShowBatteryLevelDialog.InterfaceInvitePlayers {
                override fun changeScorer() {
                    openScorerSearch()
                }

                // The dialog closes and scoring goes on.
                override fun onOkClicked() {}
            })
            dialog.show(childFragmentManager, "Battery Level Alert")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called when another user takes over scoring. It starts syncing this match's unsynced rows
     * and shows a non-cancelable progress dialog. Once every row is on the server, it emits
     * scorer_data_synced and the dialog's button exits the activity. With nothing unsynced, it
     * emits at once.
     */
    private fun alertScorerChanged(newScorerId: String?) {
        try {
            val unsyncCount =
                DbUtil(requireContext()).getUnsyncedDataCount("$matchId")
            val builder = AlertDialog.Builder(requireContext())
            val dialogBinding = DataSyncDialogBinding.inflate(layoutInflater)
            val alertDialog = builder.create()

            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            syncDataCount = 0

            dialogBinding.txtTitle.text = "SCORER CHANGED"
            dialogBinding.txtDescription.text = "You are not scorer for this match now! Please wait while we sync your local data with server"
            dialogBinding.cancel.visibility = View.GONE
            if (unsyncCount > 0) {
                ScoringHelper.syncDataOnline(requireContext(), "$matchId")
                dialogBinding.submit.text = "Discard My Local Data"
                dialogBinding.submit.visibility = View.GONE
                dialogBinding.progressBar.max = unsyncCount
                dialogBinding.txtMsg.text = "0 %"
                // Polls the local store every 1000 ms, with the first check after 100 ms. For
                // example, unsyncCount 8 and syncCount 3 give percentage 300 / 8 = 37 by integer
                // division, so sync = 8 * 37 / 100 = 2. Polling goes on while unsyncCount - sync
                // is above syncDataCount.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        val syncCount =
                            unsyncCount - DbUtil(requireContext()).getUnsyncedDataCount("$matchId")
                        val percentage = 100 * syncCount / unsyncCount
                        val sync = unsyncCount * percentage / 100
                        // With syncDataCount at 0, this passes only when sync equals unsyncCount,
                        // which integer math gives only at 100 percent; 8 of 8 synced gives 100
                        // and sync 8.
                        if (unsyncCount - sync <= syncDataCount) {
                            if (percentage == 100) {
                                dialogBinding.txtMsg.text = "$percentage %"
                                dialogBinding.txtMsg.text = "Sync Completed!"
                                dialogBinding.submit.text = "Exit"
                                dialogBinding.submit.visibility = View.VISIBLE
                                scoreSyncCompleted(matchId, newScorerId)
                            } else {
                                dialogBinding.submit.visibility = View.GONE
                            }
                        } else {
                            dialogBinding.progressBar.progress = sync
                            dialogBinding.txtMsg.text = "$percentage %"
                            // Posts itself again every second until the sync completes.
                            handler.postDelayed(this, 1000)
                        }
                    }
                }, 100)
            } else {
                scoreSyncCompleted(matchId, newScorerId)
                dialogBinding.txtMsg.text = "100 %"
                dialogBinding.txtMsg.text = "Sync Completed!"
                dialogBinding.submit.text = "Exit"
                dialogBinding.submit.visibility = View.VISIBLE
            }
            // Exit finishes the activity; the button stays hidden until the sync completes.
            dialogBinding.submit.setOnClickListener {
                alertDialog.dismiss()
                requireActivity().finish()
            }

            dialogBinding.cancel.setOnClickListener {
                alertDialog.dismiss()
                requireActivity().finish()
            }

            alertDialog.setView(dialogBinding.root)
            alertDialog.setCancelable(false)
            alertDialog.show()
            alertDialog!!.window!!.setBackgroundDrawable(null)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showForOtherUser() {
        // A non-scorer gets no keypad or prompt, only a notice that cannot be dismissed, whose
        // CLOSE does nothing more.
        if (!isMatchScorer) {
            binding.scoreKeyboard.visibility = View.GONE
            binding.scoreActionLayout.visibility = View.GONE

            try {
                showConfirmationPopup("SCORER CHANGED", "You are not scorer for this match now!!", object :
                    OnPopActionButtonClicked {
                    override fun onOkay() {

                    }

                    override fun onCancel() {

                    }

                }, false, false)

            } catch (e: Exception) {
                Log.e("error", "$e");
            }
        }
    }

    /**
     * Uses the same polling as alertScorerChanged, before a scorer search. On completion it shows
     * a toast and closes the dialog.
     */
    private fun showSyncProgress(unsyncCount: Int) {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = DataSyncDialogBinding.inflate(layoutInflater)
        val alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        syncDataCount = 0

        dialogBinding.submit.setOnClickListener {
        }

        dialogBinding.cancel.setOnClickListener {
            alertDialog.dismiss()
        }

        dialogBinding.progressBar.max = unsyncCount
        dialogBinding.txtMsg.text = "0 %"
        alertDialog.setView(dialogBinding.root)
        alertDialog.show()
        alertDialog!!.window!!.setBackgroundDrawable(null)

        handler.postDelayed(object : Runnable {
            override fun run() {
                val syncCount =
                    unsyncCount - DbUtil(requireContext()).getUnsyncedDataCount("$matchId")
                val percentage = 100 * syncCount / unsyncCount
                val sync = unsyncCount * percentage / 100
                if (unsyncCount - sync <= syncDataCount) {
                    if (percentage == 100) {
                        dialogBinding.txtMsg.text = "$percentage %"
                        dialogBinding.txtMsg.text = "Sync Completed!"
                        Toast.makeText(requireContext(), "Sync Completed!", Toast.LENGTH_SHORT)
                            .show()
                        alertDialog.dismiss()
                    } else {
                        dialogBinding.submit.visibility = View.GONE
                    }
                } else {
                    dialogBinding.progressBar.progress = sync
                    dialogBinding.txtMsg.text = "$percentage %"
                    handler.postDelayed(this, 1000)
                }
            }
        }, 100)
    }

    /**
     * Tells the server that the old scorer's data is synced. socket must have been found in
     * initSocket.
     */
    fun scoreSyncCompleted(matchId: Int, newScorerId: String?) {
        val obj = JSONObject()
        try {
            obj.put("matchId", matchId)
            obj.put("newScorerId", newScorerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        socket!!.emit("scorer_data_synced", obj)
    }

    /**
     * Returns false while unsynced rows exist, after opening the progress dialog. A database error
     * counts as synced.
     */
    private fun isAllDataSynced(): Boolean {
        try {
            val unsyncCount =
                DbUtil(requireContext()).getUnsyncedDataCount("$matchId")
            if (unsyncCount > 0) {
                showSyncProgress(unsyncCount)
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * True for SYNC and COMPLETED; ABANDONED and all other statuses return false.
     */
    private fun isMatchCompleted(): Boolean {
        if (scoreData!!.status != ScoreData.MatchStatus.SYNC) {
            if (scoreData!!.status != ScoreData.MatchStatus.COMPLETED) {
                return false
            }
        }
        return true
    }

    /**
     * Applies the declaration: the first innings moves to INNINGS_BREAK and prepares the second
     * innings, while a later innings completes the match. The saved row uses the dialog's own mod
     * and actionType.
     */
    fun inningDeclare(mod: String, actionType: String, json: JSONObject) {
        try {
            scoreData!!.inningDeclare(actionType, json)
            if (currentInning == 1) {
                scoreData!!.declareInning(ScoreData.MatchStatus.INNINGS_BREAK)
                scoreData!!.initSecondInnings()
            } else {
                scoreData!!.declareInning(ScoreData.MatchStatus.COMPLETED)
            }
            saveLocally(mod, actionType, "$json")
            refreshData()
        } catch (e: Exception) {
            showToast(e.message)
        }
    }

    /**
     * MATCH_TEAM_ID is team B's in the first innings and team A's otherwise.
     */
    internal fun retireBowler() {
        val obj = JSONObject()
        try {
            obj.put("DEVICE_KEY", viewModel.deviceKey)
            obj.put("MATCH_ID", matchId.toString())
            if (currentInning == 1) {
                obj.put("MATCH_TEAM_ID", scoreData!!.teamB!!.matchTeamId)
            } else {
                obj.put("MATCH_TEAM_ID", scoreData!!.teamA!!.matchTeamId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        scoreData!!.retireBowler()
        saveLocally("MatchScore", "retire-bowler", "$obj")
        refreshData()
    }

    override fun onPause() {
        super.onPause()
        // When the activity is finishing, receivers are removed here already; otherwise
        // onDestroyView removes them. All four lateinit receivers must have been assigned by
        // then, or this throws.
        if (requireActivity().isFinishing) {
            unregisterReceivers()
        }

    }

    /** Removes the receivers that onCreateView registers; one already removed is skipped. */
    private fun unregisterReceivers() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(batteryLevelReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(mMatchSettingRefresh)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(refreshMatchDetails)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(mMatchScoreUpdatedReceiver)
        // Nulled after unregistering so a second call skips it; Context.unregisterReceiver throws
        // for a receiver that is not registered.
        if (networkChangeReceiver != null) {
            requireActivity().unregisterReceiver(networkChangeReceiver)
            networkChangeReceiver = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, matching the registrations onCreateView makes.
        unregisterReceivers()
        // Removes only this fragment's listeners from the shared socket.
        socket?.let { s ->
            liveScoreListener?.let { s.off("live_score", it) }
            scorerRevokedListener?.let { s.off("scorer_revoked", it) }
        }
        liveScoreListener = null
        scorerRevokedListener = null
    }

    /**
     * Guides the scorer when an extra is on but no run key is: the run keys, the other group of
     * extras and the wicket key turn light green. Any other state restores the idle colors. For
     * example, tapping wide, which turns zero off, lights the run keys, bye and wicket, but not
     * leg bye.
     */
    private fun highLightKeys() {
        if(!isMainKeysSelected() && isExtrasSelected()) {
                highlightMainKeys()
                highlightExtra1Keys()
                highlightExtra2Keys()
                highlightWicketKeys()
        }
        else{
            resetHighlightedKeys()
        }
    }

    /**
     * Includes zero, which isRunsSelected leaves out, so a bye needs a real run.
     */
    private fun isMainKeysSelected() =
        (binding.scoreZero.isActivated || binding.scoreOne.isActivated || binding.scoreTwo.isActivated ||
                binding.scoreThree.isActivated || binding.scoreFour.isActivated ||
                binding.scoreSix.isActivated || binding.moreRuns.isActivated)

    private fun isRunsSelected() =
        (binding.scoreOne.isActivated || binding.scoreTwo.isActivated || binding.scoreThree.isActivated || binding.scoreFour.isActivated ||
                binding.scoreSix.isActivated || binding.moreRuns.isActivated)

    private fun isWicketSelected() = binding.wicket.isActivated

    private fun isExtrasSelected() = (isExtra1Selected() || isExtra2Selected())

    private fun isExtra1Selected() = (binding.noBallCard.isActivated || binding.wideCard.isActivated)

    private fun isExtra2Selected() = (binding.byeCard.isActivated || binding.legByeCard.isActivated)

    /**
     * Zero is not highlighted, and the hint shows only on the first highlight.
     */
    private fun highlightMainKeys() {
        if (isExtrasSelected()) {
            if (!isKeysHighlighted) {
                showInfoMessage(
                    R.drawable.ic_warning_black,
                    ContextCompat.getColor(requireContext(), R.color.scoring_yellow),
                    "SELECT EXTRA RUNS"
                )
            }
            binding.scoreOne.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.scoreTwo.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.scoreThree.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.scoreFour.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.scoreSix.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            binding.moreRuns.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )

            isKeysHighlighted = true
        }
    }

    /**
     * An icon of 0 keeps the previous image and a tint of 0 clears the tint; the message hides
     * again after 1500 ms.
     */
    private fun showInfoMessage(icon: Int = 0, iconTint: Int = 0, message: String) {
        if (icon != 0) {
            binding.textInfoImg.setImageResource(icon)
        }
        if (iconTint == 0) {
            binding.textInfoImg.imageTintList = null
        } else {
            binding.textInfoImg.imageTintList = ColorStateList.valueOf(iconTint)
        }
        binding.txtInfo.text = message
        binding.layoutShowInfo.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                binding.layoutShowInfo.visibility = View.GONE
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }, 1500)
    }

    private fun highlightWicketKeys() {
        if (!isWicketSelected() && isExtrasSelected()){
            binding.wicket.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
        }
    }

    /**
     * After a bye or leg bye, no ball and wide are offered, except wide while leg bye is on.
     */
    private fun highlightExtra1Keys() {
        if (isExtra2Selected() && !isExtra1Selected()) {
            resetExtra1Keys()
            if(!binding.legByeCard.isActivated) {
                binding.wideCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.scoreLightGreen
                    )
                )
            }
            binding.noBallCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
        }
    }

    /**
     * After a wide or no ball, bye and leg bye are offered, except leg bye while wide is on.
     */
    private fun highlightExtra2Keys() {
        if (!isExtra2Selected() && isExtra1Selected()) {
            resetExtra2Keys()
            binding.byeCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.scoreLightGreen
                )
            )
            if(!binding.wideCard.isActivated) {
                binding.legByeCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.scoreLightGreen
                    )
                )
            }
        }
    }

    /**
     * Only keys that are not activated are reset, so the current selections keep their colors.
     */
    private fun resetHighlightedKeys() {
        isKeysHighlighted = false
        binding.layoutShowInfo.visibility = View.GONE
        resetMainKeys()
        resetWicketKeys()
        resetExtra1Keys()
        resetExtra2Keys()
    }

    private fun resetMainKeys() {
        if (!binding.scoreZero.isActivated) {
            deselectRun(binding.scoreZero, binding.zeroDot)
        }
        if (!binding.scoreOne.isActivated) {
            deselectRun(binding.scoreOne, binding.textOne)
        }
        if (!binding.scoreTwo.isActivated) {
            deselectRun(binding.scoreTwo, binding.textTwo)
        }
        if (!binding.scoreThree.isActivated) {
            deselectRun(binding.scoreThree, binding.textThree)
        }
        if (!binding.scoreFour.isActivated) {
            deselectRun(binding.scoreFour, binding.textFour)
        }
        if (!binding.scoreSix.isActivated) {
            deselectRun(binding.scoreSix, binding.textSix)
        }
        if (!binding.moreRuns.isActivated) {
            deselectRun(binding.moreRuns, binding.moreRunsText)
            binding.runsLabel.setTextColor(resColor(R.color.colorSecondary))
            binding.moreRunsText.text = "(5/7+)"
        }
    }

    private fun resetWicketKeys() {
        if (!binding.wicket.isActivated) {
            setWicketDefaultColor()
        }
    }

    private fun resetExtra1Keys() {
        if (!binding.noBallCard.isActivated) {
            deSelectExtraBall(binding.noBallCard, binding.noBallImg, binding.noBallText)
        }
        if (!binding.wideCard.isActivated) {
            deSelectExtraBall(binding.wideCard, binding.wideImg, binding.wideText)
        }
    }

    private fun resetExtra2Keys() {
        if (!binding.byeCard.isActivated) {
            deSelectExtraBall(binding.byeCard, binding.byeImg, binding.byeText)
        }
        if (!binding.legByeCard.isActivated) {
            deSelectExtraBall(binding.legByeCard, binding.legByeImg, binding.legByeText)
        }
    }

    private fun shareMatchLink(matchID:Int){
        // builds a Branch link for the match scorecard and shares it
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("app/launch")
            .setTitle("CricDost")
            .setContentDescription("CricDost Scorecard")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(
                ContentMetadata()
                    .addCustomMetadata("install", "true")
                    .addCustomMetadata("TYPE", "SCORE")
                    .addCustomMetadata("MATCH_ID", "" + matchID)
            )
        // custom_random holds the current time in milliseconds, so each generated link differs.
        val lp = LinkProperties()
            .setChannel("url_share")
            .setFeature("sharing")
            .setCampaign("score share")
            .setStage("cricspace")
            .addControlParameter("\$desktop_url", CommonConstants.CD_WEBSITE_URL)
            .addControlParameter("TYPE", "SCORE")
            .addControlParameter("mobile", viewModel.mobile)
            .addControlParameter("MATCH_ID", "" + matchID).addControlParameter("env_type", "dev")
            .addControlParameter("MATCH_TYPE", "CD_LOCAL")
            .addControlParameter("custom_random", Calendar.getInstance().timeInMillis.toString())
        buo.generateShortUrl(
            requireContext(),
            lp
        ) { url: String?, error: BranchError? ->
            run {
                // An empty user name is replaced with a default display name.
                var userName = viewModel.userName
                if (userName == "") {
                    userName = "CricDost User"
                }
                // The message reads "...View Now!<batting name>-<score>,<bowling name>-<score>
                // <url>", without the url when no link could be made. It throws if scoreData or
                // either team is null.
                val shareMessage =
                    "Hi, $userName has shared a match scorecard with you. View Now!" +
                            scoreData!!.getBattingTeam()!!.getName(requireContext())
                                .toString() + "-" + scoreData!!.getBattingTeam()!!
                        .scoreStr + "," +
                            scoreData!!.getBowlingTeam()!!.getName(requireContext())
                                .toString() + "-" + scoreData!!.getBowlingTeam()!!
                        .scoreStr + (if (error == null) " $url" else "")
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "CricDost Score")
                shareIntent.type = "text/plain"
                startActivity(Intent.createChooser(shareIntent, "Share Score via"))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves mListener null.
        if (context is OnScoringInteraction) {
            mListener = context
        }
    }

    /**
     * Needs internet and no unsynced rows. Otherwise a toast or the sync progress dialog appears,
     * and no search starts.
     */
    internal fun openScorerSearch() {
        if (haveInternet(requireContext())) {
            if (this.isAllDataSynced()) {
                this.mListener?.searchNewScorer()
            }
        } else {
            this.showToast("Please check your internet connection!")
        }
    }

    /**
     * Deleting the local data and forcing a refresh makes loadMatchInfo fetch the server copy.
     */
    fun onScorerChanged() {
        forceRefresh = true
        DbUtil(requireContext()).deleteMatchData(matchId.toString())
        loadMatchInfo()
    }

    private fun openWagonWheel() {
        // Passes the bat runs and the current data, with 1 as extraRuns.
        mListener?.openWagonWheel(runs, scoreData!!, 1)
    }

    /**
     * Uploads the picked moments as one multipart request. Files with a urlPath go as parts named
     * "0", "1" and so on, and items with only a mediaId are listed in POST_MEDIA_ID. A progress
     * notification is set up only when a file is attached; retries are off, and failures are
     * logged.
     */
    private fun uploadMomentApi() {
        val subActionJson = JSONObject()
        try {
            subActionJson.put("DEVICE_KEY", viewModel.deviceKey)
            subActionJson.put("USER_ID", viewModel.userId)
            subActionJson.put("MATCH_ID", matchId)
            subActionJson.put("CAN_POST", canPost)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            // starting the upload service to upload the match best moments
            val uploadId = UUID.randomUUID().toString()
            var uplodaFiles = 0

            createNotificationChannel(requireContext(), "CD Upload", false)
            val request =
                MultipartUploadRequest(requireContext(), AppConfigs.APIEndpoint)
                    .addParameter("mod", "CricSpace")
                    .addParameter("actionType", "add-match-best-moments")
                    .setMaxRetries(0)
            request.addParameter("app", "CricDost")
            request.addParameter("subMod", "")
            request.addParameter("otherAction", "")
            request.addParameter("appSession", CommonConstants.APP_LOGIN_SESSION_TOKEN)
            if (multipartModelList.size > 0) {
                val mediaArray = JSONArray()
                for (i in multipartModelList.indices) {
                    if (multipartModelList[i].urlPath != "") {
                        request.addFileToUpload(
                            multipartModelList[i].urlPath,
                            "" + i
                        )
                        uplodaFiles++
                    } else if (multipartModelList[i].mediaId != 0) {
                        mediaArray.put(multipartModelList[i].mediaId)
                    }
                }
                subActionJson.put("POST_MEDIA_ID", mediaArray)
            }
            request.addParameter("subAction", "$subActionJson")
            if (uplodaFiles > 0) {
                request.setNotificationConfig { _, _ ->
                    getNotifyConfig(
                        uploadId,
                        "CD Upload"
                    )
                }
            }
            request.setUploadID(uploadId)
            request.startUpload()
        } catch (exc: Exception) {
            Log.e("AndroidUploadService", exc.message, exc)
        }
    }

    /**
     * Builds the upload notification. Tapping it reopens the host activity with this match_id, and
     * only the in-progress state offers a cancel action. Request code 1 with FLAG_UPDATE_CURRENT
     * lets a later notification replace the extras of an earlier intent.
     */
    internal fun getNotifyConfig(uploadId: String, channelId: String): UploadNotificationConfig {
        val clickIntent = PendingIntent.getActivity(
            requireContext(),
            1,
            Intent(requireContext(), requireActivity()::class.java).putExtra("match_id", matchId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val cancelAction: UploadNotificationAction =
            UploadNotificationAction(
                R.drawable.ic_close_red,
                getString(R.string.cancel_upload),
                requireContext().getCancelUploadIntent(uploadId)
            )
        val cancelUploadActions: ArrayList<UploadNotificationAction> =
            ArrayList<UploadNotificationAction>(
                1
            )
        cancelUploadActions.add(cancelAction)
        val uploadProgressStatusConfig =
            UploadNotificationStatusConfig(
                getString(R.string.uploading),
                getString(R.string.uploading_msg),
                R.drawable.sand_clock,
                Color.GREEN,
                null,
                clickIntent,
                cancelUploadActions,
                true,
                false,
                null
            )
        val uploadCompletedStatusConfig =
            UploadNotificationStatusConfig(
                "Finished",
                getString(R.string.upload_success),
                R.drawable.green_tick,
                Color.GREEN,
                null,
                clickIntent,
                ArrayList(),
                true,
                false,
                null
            )
        val uploadErrorStatusConfig =
            UploadNotificationStatusConfig(
                "Error",
                "Error while uploading",
                R.drawable.upload_error,
                Color.RED,
                null,
                clickIntent,
                ArrayList(),
                true,
                false,
                null
            )
        val uploadCancelledStatusConfig =
            UploadNotificationStatusConfig(
                "Cancelled",
                "Upload has been cancelled",
                R.drawable.upload_error,
                Color.YELLOW,
                null,
                clickIntent,
                ArrayList(),
                true,
                false,
                null
            )
        return UploadNotificationConfig(
            channelId,
            false,
            uploadProgressStatusConfig,
            uploadCompletedStatusConfig,
            uploadErrorStatusConfig,
            uploadCancelledStatusConfig
        )
    }

    /**
     * On API 26 and above it creates the channel, and without sound it also lowers importance to
     * LOW. Earlier versions skip it.
     */
    private fun createNotificationChannel(
        context: Context,
        channelId: String,
        enableSound: Boolean
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "CricDost"
            val description = "CricDost App"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            if (!enableSound) {
                channel.setSound(null, null)
                channel.importance = NotificationManager.IMPORTANCE_LOW
            }
            channel.description = description
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun liveStreamConfigDialog() {}

    companion object {
        // Blocks scoring here when another user has become the scorer of this match.
        private fun handleScorerChangeEvent(fragment: ScoringFragment, args: Array<Any?>) {
            // Runs on the socket thread. Only blockScoring is set here, and the dialog is posted
            // to the UI thread. Events for another match, or naming this user, are ignored.
            try {
                val data = args[0] as JSONObject
                val matchId = data.getString("matchId")
                val newScorerId = data.getString("newScorerId")
                if (matchId == "" + fragment.matchId) {
                    if (newScorerId != fragment.viewModel.userId) {
                        fragment.blockScoring = true
                        fragment.requireActivity().runOnUiThread {
                            alertScorerChangedOnUi(fragment, newScorerId)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("error", "" + e)
            }
        }

        private fun alertScorerChangedOnUi(fragment: ScoringFragment, newScorerId: String) {
            fragment.alertScorerChanged(newScorerId)
        }

        /**
         * The same key onCreate reads.
         */
        private const val KEY_MATCH_ID = "match_id"

        /**
         * The fragment must be created here with a real id; without one, onCreate leaves 0 and the
         * activity finishes.
         */
        fun newInstance(matchId: Int): ScoringFragment {
            val fragment = ScoringFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * this will insert the match teams and players into the local database
         * to access offline
         */
        fun insertMatchData(context: Context?, matchId: Int, teamA: TeamData, teamB: TeamData) {
            // initializing database
            val dbHandler = DbUtil(context)
            // Teams and players are deleted first, so repeated loads replace the rows. The ids are
            // parsed with toInt, and the !! and the parse throw on null or non-numeric values.
            dbHandler.deleteMatchTeam(matchId)
            // inserting team data one by one
            dbHandler.addMatchTeamDetails(
                matchId,
                teamA.id!!.toInt(),
                teamA.matchTeamId!!.toInt(),
                teamA.name,
                teamA.imageUrl
            )
            dbHandler.addMatchTeamDetails(
                matchId,
                teamB.id!!.toInt(),
                teamB.matchTeamId!!.toInt(),
                teamB.name,
                teamB.imageUrl
            )
            // inserting the list of players of first team
            dbHandler.deleteMatchPlayers(matchId)
            for (data in teamA.players) {
                dbHandler.addTeamPlayers(matchId, teamA.id!!.toInt(), data)
            }
            // inserting the list of players of second team
            for (data in teamB.players) {
                dbHandler.addTeamPlayers(matchId, teamB.id!!.toInt(), data)
            }
        }
    }
}
