package com.brinerio.matchscoring.scoring

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.database.SuperOverAlert
import com.brinerio.matchscoring.scoring.models.BattingScore
import com.brinerio.matchscoring.scoring.models.BowlingScore
import com.brinerio.matchscoring.scoring.models.OverData
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.models.ScoreData.MatchStatus.*
import org.json.JSONObject

class ScoringFragment : Fragment() {
    private val battingScoreArrayList: ArrayList<BattingScore> = ArrayList<BattingScore>()
    private val bowlingScoreArrayList: ArrayList<BowlingScore> = ArrayList<BowlingScore>()
    private var batsmanAdapter: ScoringBatsmanAdapter? = null
    private var bowlerAdapter: ScoringBowlerAdapter? = null
    internal var ballAdapter: ScoreBallAdapter? = null
    private var playerIds: ArrayList<Int> = ArrayList<Int>()
    private var overBallArrayList: ArrayList<OverData> = ArrayList<OverData>()
    private var mListener: ScoringFragment.OnScoringInteraction? = null
    internal var matchId = 0
    private var scoreData: ScoreData? = null
    private var whoIsOut = 0
    private var howOutStr: String? = null
    private var currentFielder = 0
    private var isLoadedFromOnlineOnce = false
    private var forceRefresh = false
    private var promptedForRematch = false
    private var currentInning = 0
    private var blockScoring = false
    internal var noSuperOver = false
    private var isMatchScorer = false

    // Uses the local copy unless there is none, it still awaits its first online load, or a refresh is forced.
    private fun loadMatchInfo() {
        if (this.matchId != 0) {
            this.checkLocalData()
            val localData = this.scoreData
            // && binds tighter than ||, so a synced local copy ("1") forces an online load only
            // until the first online load. A missing copy or forceRefresh always does.
            if (localData == null || localData.sync == "1" && !this.isLoadedFromOnlineOnce || this.forceRefresh) {
                // Cleared before the request, so one forceRefresh triggers exactly one online
                // load.
                this.forceRefresh = false
                this.loadMatchInfoOnline()
            } else {
                this.refreshData()
            }

        }
    }

    internal fun checkLocalData() {
        // Local rows are looked up by the match id as a string, e.g. 42 becomes "42".
        val latestData = DbUtil(this.requireContext()).getLatestData("" + this.matchId)
        this.scoreData = latestData
    }

    private fun addOverRecycler() {
        val context = this.requireContext()
        // Orientation 0 is horizontal, not reversed, so the balls of an over run left to right.
        val manager = LinearLayoutManager(context, 0, false)
        this.getBinding().ballRecycler.layoutManager = manager
        val adapterContext = this.requireContext()
        val overBallArrayList = this.overBallArrayList
        val adapter = ScoreBallAdapter(adapterContext, overBallArrayList)
        this.ballAdapter = adapter
        this.getBinding().ballRecycler.adapter = this.ballAdapter
        val ballAdapter = this.ballAdapter
        if (ballAdapter != null) {
            ballAdapter.notifyDataSetChanged()
        }

    }

    private fun addBowlingRecycler() {
        val bowlerRecycler = this.getBinding().bowlerRecycler
        val context = this.requireContext()
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        bowlerRecycler.layoutManager = layoutManager
        val adapterContext = this.requireContext()
        val bowlingScoreArrayList = this.bowlingScoreArrayList
        val adapter = ScoringBowlerAdapter(adapterContext, bowlingScoreArrayList)
        this.bowlerAdapter = adapter
        this.getBinding().bowlerRecycler.adapter = this.bowlerAdapter
        val bowlerAdapter = this.bowlerAdapter
        if (bowlerAdapter != null) {
            bowlerAdapter.notifyDataSetChanged()
        }

    }

    private fun addBattingRecycler() {
        val battingRecycler = this.getBinding().battingRecycler
        val context = this.requireContext()
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        battingRecycler.layoutManager = layoutManager
        val adapterContext = this.requireContext()
        val battingScoreArrayList = this.battingScoreArrayList
        val scoreInterface: ScoringBatsmanAdapter.BattingScoreInterface = ScoringFragment.BattingScoreListener(this)
        val adapter = ScoringBatsmanAdapter(adapterContext, battingScoreArrayList, scoreInterface)
        this.batsmanAdapter = adapter
        this.getBinding().battingRecycler.adapter = this.batsmanAdapter
        val batsmanAdapter = this.batsmanAdapter
        if (batsmanAdapter != null) {
            batsmanAdapter.notifyDataSetChanged()
        }

    }

    fun showSyncedToast() {
        this.showInfoMessage(R.drawable.green_check, 0, "LIVE DATA SYNCED")
    }

    private fun showLoading() {
        // 0 is View.VISIBLE and 8 is View.GONE. This hides the score area and keyboard while the
        // online load runs.
        this.getBinding().progressLayout.visibility = 0
        this.getBinding().currentScoreLayout.visibility = 8
        this.getBinding().scoreKeyboard.visibility = 8
        this.getBinding().scoreActionLayout.visibility = 8
    }

    private fun loadMatchInfoOnline() {
        this.showLoading()
        // A matchId of 0 means there is no match to fetch, yet the loading view stays visible.
        if (this.matchId != 0) {
            this.getViewModel().getMatchDetailsApi(this.matchId)
        }

    }

    private fun loadScoreCardSettings() {
        val frag = MatchSettingsDialogFrag.newInstance(this.scoreData)
        // Not cancelable, so the dialog can only be left through its own actions.
        frag.isCancelable = false
        frag.show(this.childFragmentManager, "Match Settings")
    }

    fun refreshData() {
        try {
            // Clears any half-entered dismissal before the screen is rebuilt.
            this.whoIsOut = 0
            this.howOutStr = ""
            this.currentFielder = 0
            this.getBinding().progressLayout.visibility = 8
            this.getBinding().currentScoreLayout.visibility = 0
            this.resetScoreKeyBoard()
            this.hideShowInfo()
            this.retrieveBasicInformation()
            this.generateOverData()
            this.showForOtherUser()
            this.getBinding().actionButton.isClickable = true
            val byeCard = this.getBinding().byeCard
            val currentData = this.scoreData
            byeCard.isEnabled = currentData!!.isByesEnabled
            val legByeCard = this.getBinding().legByeCard
            val currentData1 = this.scoreData
            legByeCard.isEnabled = currentData1!!.isLegByesEnabled
        } catch (e: Exception) {
            this.showToast(e.message)
        }

    }

    // Shows the keyboard or the action prompt that fits the match status.
    private fun hideShowInfo() {
        if (this.scoreData != null) {
            try {
                this.generateCurrentPlayingMembers()
                this.getBinding().scoreKeyboard.visibility = 8
                this.getBinding().scoreActionLayout.visibility = 8
                this.getBinding().overlayView.visibility = 8
                val currentData = this.scoreData
                when (currentData!!.status) {
                    STRIKER -> {
                        this.getBinding().actionText.setText(R.string.choose_striker_text)
                        this.getBinding().scoreActionLayout.visibility = 0
                    }
                    NON_STRIKER -> {
                        this.getBinding().actionText.setText(R.string.choose_non_striker_text)
                        this.getBinding().scoreActionLayout.visibility = 0
                    }
                    BOWLER -> {
                        this.getBinding().actionText.setText(R.string.choose_bowler_text)
                        this.getBinding().scoreActionLayout.visibility = 0
                    }
                    INNINGS_BREAK -> {
                        this.getBinding().actionText.setText(R.string.start_match_innings)
                        this.getBinding().scoreActionLayout.visibility = 0
                    }
                    DELAYED -> {
                        this.getBinding().actionText.setText(R.string.start_match_delayed)
                        this.getBinding().scoreActionLayout.visibility = 0
                    }
                    BREAK -> {
                        this.getBinding().actionText.setText(R.string.resume_break)
                        this.getBinding().scoreActionLayout.visibility = 0
                    }
                    LIVE -> this.getBinding().scoreKeyboard.visibility = 0
                    SYNC -> {
                        this.getBinding().actionText.setText(R.string.completed_text)
                        this.getBinding().scoreActionLayout.visibility = 0
                        // The super over, award or rematch choice overrides the completed text
                        // just set.
                        this.manageAwards()
                    }
                    COMPLETED -> {
                        // Setting the flag before manageAwards keeps a COMPLETED match from
                        // opening the rematch prompt. SYNC leaves it as is, so manageAwards may
                        // still prompt there.
                        this.promptedForRematch = true
                        this.getBinding().actionText.setText(R.string.completed_text)
                        this.getBinding().scoreActionLayout.visibility = 0
                        this.manageAwards()
                    }
                    ABANDONED -> {
                        this.getBinding().actionText.setText(R.string.completed_text)
                        this.getBinding().scoreActionLayout.visibility = 0
                    }
                    else -> {
                    }
                }

                // The overlay is shown exactly when an action prompt is, and covers the screen
                // behind it.
                if (this.getBinding().scoreActionLayout.visibility == 0) {
                    this.getBinding().overlayView.visibility = 0
                } else {
                    this.getBinding().overlayView.visibility = 8
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only the message survives the rethrow. refreshData catches it and shows it as a
                // toast.
                throw Exception(e.message)
            }

        }

    }

    internal fun manageAwards() {
        // A super over takes priority unless it was declined. Tournament awards also need
        // isAwardAvailable, while other matches only check isAwardNotIssued.
        if (this.scoreData!!.matchType == "TOURNAMENT") {
            if (this.scoreData!!.isSuperOver && !this.noSuperOver) {
                this.callSuperOver()
            } else if (this.scoreData!!.isAwardAvailable && this.scoreData!!.isAwardNotIssued) {
                this.getBinding().actionText.setText(R.string.choose_award_text)
            } else if (this.scoreData!!.isTournCompleted) {
                this.checkChooseAward()
            } else {
                this.getBinding().actionText.setText(R.string.completed_text)
            }
        } else if (this.scoreData!!.isSuperOver && !this.noSuperOver) {
            this.callSuperOver()
        } else if (this.scoreData!!.isAwardNotIssued) {
            this.getBinding().actionText.setText(R.string.choose_award_text)
        } else {
            this.getBinding().actionText.setText(R.string.completed_text)
            // The rematch prompt is reached only in the last non-tournament branch, and at most
            // once per fragment.
            if (!this.promptedForRematch) {
                this.promptRematch()
            }
        }

    }

    // Offers a rematch only for non-tournament matches played at a known ground.
    private fun promptRematch() {
        val location = this.scoreData!!.location
        val groundId = this.scoreData!!.groundId
        // A groundId of "0" or empty means no ground, so no rematch is offered.
        if (this.scoreData!!.matchType != "TOURNAMENT" && groundId != "0" && groundId != "") {
            val listener = this.mListener
            if (listener != null) {
                listener.startRematchFlow(this.matchId, location, groundId)
            }
        }

        // Set even when nothing was shown or no listener is attached, so the prompt is never
        // retried.
        this.promptedForRematch = true
    }

    private fun checkChooseAward() {
        val viewModel = this.getViewModel()
        val currentData = this.scoreData
        viewModel.checkTournamentAwardsApi(currentData!!.tournId)
    }

    private fun callSuperOver() {
        val context = this.requireContext()
        val matchId = this.matchId
        val alert = SuperOverAlert(context, matchId, object : SuperOverAlert.OnCallBack {
            override fun onComplete() {
                this@ScoringFragment.refreshData()
            }

            override fun onNegative() {
                this@ScoringFragment.refreshData()
                this@ScoringFragment.noSuperOver = true
                // Declining the super over goes straight to the rematch offer.
                this@ScoringFragment.promptRematch()
            }
        })
        alert.show()
    }

    private fun retrieveBasicInformation() {
        val teamAName = this.scoreData!!.teamA!!.getName(this.requireContext()).toString()
        // Masking with 0xFFFFFF drops the alpha byte, so a colour of 0xFF123456 becomes "123456"
        // for the font tag.
        val vsColor = java.lang.Integer.toHexString(ContextCompat.getColor(this.requireContext(), R.color.scoringLightYellow) and 16777215).toString()
        val title = teamAName + " <font color=#" + vsColor + ">vs</font> " + this.scoreData!!.teamB!!.getName(this.requireContext())
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
        this.getBinding().toolbarTitle.text = HtmlCompat.fromHtml(title, 0)
        // A TextView must be selected for marquee ellipsizing to scroll a long title.
        this.getBinding().toolbarTitle.isSelected = true
        this.isMatchScorer = this.scoreData!!.isScorer
        this.currentInning = this.scoreData!!.currentInnings
        this.getBinding().matchCode.text = this.scoreData!!.matchCode
        val battingTeam = this.scoreData!!.battingTeam
        if (battingTeam != null) {
            this.getBinding().teamName.text = battingTeam.getName(this.requireContext())
            this.getBinding().scoredRuns.text = battingTeam.getRunStr()
            val overs = this.getBinding().overs
            // Shows overs against the match limit, e.g. "5" of 20 reads "(5/20)".
            overs.text = String.format("(%s/%s)", *arrayOf<Any>(battingTeam.getOvers(), this.getScoreData()!!.totalOverCount))
            // With no runs the rate is not computed and a fixed "0.00" is shown.
            if (battingTeam.getRuns() > 0) {
                val runRate = battingTeam.getRunRate()
                val runRateView = this.getBinding().runRate
                // Two decimals, e.g. 7.5 becomes "7.50", using the default locale.
                val runRateStr = String.format("%.2f", *arrayOf<Any>(runRate))
                runRateView.text = String.format("Run Rate: %s", *arrayOf<Any>(runRateStr))
            } else {
                this.getBinding().runRate.text = "Run Rate: 0.00"
            }
        }

        this.getBinding().resultMsg.text = this.scoreData!!.getMatchResult()
        this.splitOver()
        val teamA = this.scoreData!!.teamA
        val teamB = this.scoreData!!.teamB
        // Ids from both teams are added once each. The list is never cleared, so it keeps growing
        // across refreshes.
        if (teamA != null && teamB != null && this.scoreData!!.hasTitle()) {
            val players = teamA.getPlayers()
            val players1 = teamB.getPlayers()

            for (data in players) {
                val playerId = data.getPlayerId()
                if (!this.playerIds.contains(playerId.toInt())) {
                    this.playerIds.add(playerId.toInt())
                }
            }

            for (data in players1) {
                val playerId = data.getPlayerId()
                if (!this.playerIds.contains(playerId.toInt())) {
                    this.playerIds.add(playerId.toInt())
                }
            }
        }

    }

    // Fills the ball list newest over first and scrolls to its end.
    private fun generateOverData() {
        // Rebuilt from scratch on every refresh.
        this.overBallArrayList.clear()
        var index: Int
        val lastIndex = this.scoreData!!.overData!!.size - 1
        // An empty overData skips the loop. lastIndex is -1 then.
        if (0 <= lastIndex) {
            index = 0

            while (true) {
                val next = index + 1
                val overData = this.scoreData!!.overData
                if (overData != null) {
                    val data = overData[index]
                    if (data != null) {
                        // Inserting at 0 reverses the order, so overData [a, b, c] becomes [c, b,
                        // a].
                        this.overBallArrayList.add(0, data)
                    }
                }

                // Exits after the last index has been handled, so indices 0..lastIndex are each
                // visited once.
                if (index == lastIndex) {
                    break
                }

                index = next
            }
        }

        var adapter = this.ballAdapter
        if (adapter != null) {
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

        // Skipped when empty, since itemCount - 1 would be -1.
        if (this.overBallArrayList.size > 0) {
            this.getBinding().ballRecycler.scrollToPosition(this.ballAdapter!!.itemCount - 1)
        }

    }

    interface OnScoringInteraction {
        fun initReToss(matchId: Int, tournamentId: Int, status: String)

        fun searchNewScorer()

        fun openMatchDetailPage(matchId: Int, tournamentId: Int, status: String, isScorer: Boolean)

        fun reportIssue(matchId: String, description: String)

        fun openWagonWheel(runs: Int, scoreData: ScoreData?, position: Int)

        fun openDlsWebpage()

        fun chooseCameraman()

        fun startAwardFlow(tournamentId: String)

        fun startRematchFlow(matchId: Int, matchLocation: String, groundId: String)
    }

    companion object {
        // Blocks scoring here when another user has become the scorer of this match.
        private fun handleScorerChangeEvent(fragment: ScoringFragment, args: Array<Any?>) {
            try {
                // args[0] must be a JSONObject with matchId and newScorerId. A cast failure or a
                // missing key only ends in a log entry.
                val data = args[0] as JSONObject
                val matchId = data.getString("matchId")
                val newScorerId = data.getString("newScorerId")
                // The event's matchId is a string, so the fragment's int id is compared as text.
                if (matchId == "" + fragment.matchId) {
                    // Scoring is blocked only when the new scorer is a different user.
                    if (newScorerId != fragment.getViewModel().userId) {
                        // The flag is set on the calling thread. The alert touches views, so it is
                        // posted to the UI thread.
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
    }
}
