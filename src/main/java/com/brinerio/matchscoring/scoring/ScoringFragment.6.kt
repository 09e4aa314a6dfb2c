package com.brinerio.matchscoring.scoring

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.scoring.interfaces.InterfaceAddWicket
import com.brinerio.matchscoring.scoring.models.ScoreData
import org.json.JSONException
import org.json.JSONObject

class ScoringFragment : Fragment() {

    private var matchId: Int = 0
    private var runs: Int = 0
    /**
     * Slot 0 extra as sent in EXTRAS_TYPE. extraType holds the key code: "b", "lb", "wd", "nb" or
     * "p".
     */
    private var extraTypeStr: String = ""
    private var extraRuns: Int = 0
    /**
     * Slot 1 only carries byes or leg byes added after a wide, no ball or penalty.
     */
    private var extraRuns1: Int = 0
    private var selectedRuns: Int = 0

    var mListener: OnScoringInteraction? = null

    private var scoreData: ScoreData? = null
    private var extraType: String = ""
    private var extraType1: String = ""
    private var extraTypeStr1: String = ""
    private var whoIsOut: Int = 0
    private var howOutStr: String = ""
    private var currentFielder: Int = 0
    private var currentInning: Int = 0
    private var isWicket: Boolean = false
    private var isMoreRunSelect: Boolean = false

    /**
     * Wagon wheel coordinates for the next ball. They are cleared after every ball update.
     */
    private var xAxis: String? = ""
    private var yAxis: String? = ""

    /**
     * Resets the keypad and blocks the action button; each branch that ends here turns it back on,
     * while the player, award and resume dialogs take over from there.
     */
    private fun performAction1() {
        resetScoreKeyBoard()
        binding.actionButton.isClickable = false
        scoreData?.let {
            if (it.status == ScoreData.MatchStatus.STRIKER
                    || it.status == ScoreData.MatchStatus.NON_STRIKER
                    || it.status == ScoreData.MatchStatus.BOWLER) {
                val dialogMatchPlayersList = DialogMatchPlayersList.newInstance(it)
                dialogMatchPlayersList.show(childFragmentManager, "scoring dialog")
                dialogMatchPlayersList.setListener(object : DialogMatchPlayersList.OnPlayersSelected {
                    override fun onPlayersSelected(bat1: String, bat2: String, bowler: String) {
                        if (scoreData != null) {
                            scoreData!!.initPlayers(bat1, bat2, bowler)
                        }

                        saveLocally("MatchScore", "change-players", "")

                        loadMatchInfo()
                    }
                })
            } else if (it.status == ScoreData.MatchStatus.INNINGS_BREAK
                    || it.status == ScoreData.MatchStatus.DELAYED
                    || it.status == ScoreData.MatchStatus.BREAK) {
                promptResumeMatch()
            } else if (it.status == ScoreData.MatchStatus.SYNC) {
                // In SYNC state only the awards label leads anywhere. Any other label just shows a
                // message.
                if (binding.actionText.text.toString() == "CHOOSE AWARDS") {
                    if (it.matchType == "TOURNAMENT") {
                        // For tournament matches the award dialog needs an available award that
                        // has not been issued. Otherwise a finished tournament goes to the award
                        // check.
                        if (it.isAwardAvailable && it.isAwardNotIssued) {
                            openManOfTheMatch()
                        } else if (it.isTournCompleted) {
                            checkChooseAward()
                        } else {
                            binding.actionText.setText(R.string.completed_text)
                            binding.actionButton.isClickable = true
                        }
                    } else {
                        if (it.isAwardNotIssued) {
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
                    if (it.isAwardAvailable && it.isAwardNotIssued) {
                        openManOfTheMatch()
                    } else if (it.isTournCompleted) {
                        checkChooseAward()
                    } else {
                        // On a completed match the first tap only changes the label. A tap on the
                        // completed label opens the match detail page and closes this screen.
                        if (binding.actionText.text.toString().equals(getString(R.string.completed_text), ignoreCase = true)) {
                            mListener?.openMatchDetailPage(matchId, it.tournId!!.toInt(), getString(R.string.completed_text), false)
                            requireActivity().finish()
                        } else {
                            binding.actionText.setText(R.string.completed_text)
                            binding.actionButton.isClickable = true
                        }
                    }
                } else {
                    if (it.isAwardNotIssued) {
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

    private fun openManOfTheMatch() {
        val bundle = Bundle()
        bundle.putInt("matchId", matchId)
        val fragmentManOfMatch = FragmentManOfMatch()
        fragmentManOfMatch.arguments = bundle
        fragmentManOfMatch.isCancelable = true
        fragmentManOfMatch.show(childFragmentManager, "scoring dialog")
        fragmentManOfMatch.setListener(object : FragmentManOfMatch.DialogListener {
            override fun onActionCompleted(async: Boolean) {
                // Reloads match info after the award dialog finishes so the action label reflects
                // the issued award.
                loadMatchInfo()
            }
        })
        binding.actionButton.isClickable = true
    }

    private fun promptResumeMatch() {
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
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.getDeviceKey())
            jsonObject.put("MATCH_ID", matchId.toString())
            jsonObject.put("ADDITIONAL_INFO", "")
            jsonObject.put("STATUS", "PLAY-ONGOING")
            jsonObject.put("TOURNAMENT_ID", scoreData!!.tournId)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        // Resuming from an innings break starts the second innings first, so the reload that
        // follows shows the new innings.
        if (status == ScoreData.MatchStatus.INNINGS_BREAK) {
            scoreData!!.initSecondInnings()
            // saving json Locally
            saveLocally("MatchScore", "update-match-status", "" + jsonObject)
            // loading first screen now
            loadMatchInfo()
        } else {
            // A nextBall of "0.0" means no ball has been bowled in this innings, so the status
            // goes straight to the server and needs a connection. It returns before resumeInnings,
            // the local save and the reload.
            if (scoreData != null && scoreData!!.nextBall == "0.0") {
                if (haveInternet(requireContext())) {
                    callDirectAPI("MatchScore", "update-match-status", "" + jsonObject)
                } else {
                    showToast("Please check your internet connection!")
                }
                return
            } else if (scoreData != null) {
                scoreData!!.resumeInnings()
            }
            // saving json Locally
            saveLocally("MatchScore", "update-match-status", "" + jsonObject)
            // loading first screen now
            loadMatchInfo()
        }
    }

    private fun addScoreBtnClick() {
        if (isWicket) {
            scoreData?.let {
                val wicketFragment = WicketFragment.newInstance(it)
                wicketFragment.setListener(object : InterfaceAddWicket {
                    override fun onWicketAdded(whoIsOut: Int, howOut: String, fielder: Int) {
                        setUpWicketData(whoIsOut, howOut, fielder)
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

        // A bowled wicket skips the wagon wheel and records the ball at once. Any other dismissal
        // goes through the same wagon check as runs.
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
        // Wides never open the wagon wheel. Otherwise it opens only for the run bands enabled in
        // scoreData: 0, 1 to 3, or 4 and up. When scoreData is null nothing is recorded.
        scoreData?.let {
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
                    openWagonWheel()
                } else {
                    addScore()
                }
            } else {
                addScore()
            }
        }

    }

    private fun addScore() {
        // Recomputed here so the ball sent matches the keys selected at the moment of submitting.
        generateDataForRunInfo()
        var wOutInt = 0
        if (isWicket) {
            wOutInt = 1
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.getDeviceKey())
            jsonObject.put("MATCH_ID", matchId)
            jsonObject.put("INNING", currentInning)
            jsonObject.put("OVER", scoreData!!.nextBall)
            jsonObject.put("RUNS", runs)
            jsonObject.put("EXTRAS", extraRuns)
            jsonObject.put("EXTRAS_TYPE", extraTypeStr)
            jsonObject.put("EXTRAS1", extraRuns1)
            jsonObject.put("EXTRAS_TYPE1", extraTypeStr1)
            jsonObject.put("BATSMAN", scoreData!!.strikerId)
            jsonObject.put("BOWLER", scoreData!!.bowlerId)
            jsonObject.put("FIELDER", currentFielder)
            jsonObject.put("HOW_OUT", howOutStr)
            jsonObject.put("WHO_OUT", whoIsOut)
            jsonObject.put("NON_STRIKER", scoreData!!.nonStrikerId)
            jsonObject.put("WICKET", wOutInt)

            // AXIS is sent as "x,y" only when both coordinates are set, otherwise as an empty
            // string.
            if (xAxis!!.isNotEmpty() && yAxis!!.isNotEmpty()) {
                jsonObject.put("AXIS", "$xAxis,$yAxis")
            } else {
                jsonObject.put("AXIS", "")
            }
        } catch (e: Exception) {
        }
        ballUpdated(jsonObject)
    }

    private fun ballUpdated(json: JSONObject) {
        try {
            // Coordinates are cleared before the update, so the next ball never reuses them, even
            // if this one fails.
            xAxis = ""
            yAxis = ""
            // The local save and refresh happen only if ballUpdate does not throw. A failure is
            // shown as a toast instead.
            scoreData!!.ballUpdate(json)
            saveLocally("MatchScore", "ball-update", "" + json)
            refreshData()

        } catch (e: Exception) {
            showToast(e.message)
        }

    }
    private fun clickScores(view: CardView, textView: TextView) {
        deselectRunViews()

        // Zero can only be chosen when no extra is selected. Tapping the selected run again
        // deselects it unless isMoreRunSelect is set, and with no extra the selection falls back
        // to zero.
        if (selectedRuns == 0 && view.tag.toString() == "0" && !isExtrasSelected()) {
            view.isActivated = true
        } else {
            if (view.tag.toString() != "0" || !isExtrasSelected()) {
                view.isActivated = view.tag.toString() != "" + selectedRuns || !isMoreRunSelect
            }
        }

        if (view.isActivated) {
            selectRun(view, textView)
        } else {
            if (!isExtrasSelected()) {
                selectRun(binding.scoreZero, binding.zeroDot)
            }
        }

        // A deselected key counts as 0 runs.
        selectedRuns = if (view.isActivated) view.tag.toString().toInt() else 0
        generateDataForRunInfo()
        isMoreRunSelect = false
        highLightKeys()
    }

    private fun clickExtras(view: CardView, imageView: ImageView, textView: TextView) {
        deselectWideNoBallViews()

        // extra-ball triggered here
        view.isActivated = view.tag.toString() != extraType

        if (view.isActivated) {
            selectExtraBall(view, imageView, textView)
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

    private fun clickByesLegByes(view: CardView, imageView: ImageView, textView: TextView) {

        deselectByesViews()

        // selected
        view.isActivated = view.tag.toString() != if (extraType1.isEmpty()) extraType else extraType1

        if (view.isActivated) {
            selectExtraBall(view, imageView, textView)

            deselectRun(binding.scoreZero, binding.zeroDot)
        }

        // When slot 0 holds a wide, no ball or penalty, byes and leg byes go to slot 1. Otherwise
        // they replace slot 0 and slot 1 is cleared.
        if (extraType != "" && extraType != "b" && extraType != "lb") {
            extraType1 = if (view.isActivated) view.tag.toString() else ""
        } else {
            extraType = if (view.isActivated) view.tag.toString() else ""
            extraType1 = ""
        }

        highLightKeys()
    }

    private fun clickWicketBtn(view: CardView, textView: TextView) {
        // Toggles the wicket state. The card colours are swapped to show whether a wicket is
        // marked.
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
     * Works out runs and extras from the current key selection. runs = -1 marks runs that belong
     * to an extra; it becomes 0 at the end. With selectedRuns 2: bye gives extraRuns 2, runs 0.
     * Wide with isWideEnabled gives extraRuns 3, runs 0. No ball with isNoBallEnabled gives
     * extraRuns 1, runs 2. Penalty is always 5 extras and 0 runs.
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
                    extraRuns = if (scoreData!!.isWideEnabled) (runs + 1) else runs
                    extraTypeStr = "WIDE"
                    // When byes or leg byes sit in slot 1 beside a wide, the wide counts as 1 and
                    // runs stays as selected until the slot-1 branch moves it into extraRuns1. For
                    // example, a wide plus 2 byes gives extraRuns 1, extraRuns1 2, runs 0.
                    if (extraType1 == "") {
                        runs = -1
                    } else {
                        extraRuns = 1
                    }
                    binding.addScore.setText(R.string.re_ball_text)
                }
                "nb" -> {
                    extraRuns = if (scoreData!!.isNoBallEnabled) 1 else 0
                    extraTypeStr = "NO BALL"
                    binding.addScore.setText(R.string.re_ball_text)
                }
                "p" -> {
                    extraRuns = 5
                    runs = 0
                    extraTypeStr = "PENALTY"
                }
            }

            // Slot 1 only ever holds byes or leg byes that came after a wide, no ball or penalty.
            // With no slot-1 extra, its values are cleared so stale ones are never sent.
            if (extraType1.isNotEmpty()) {
                when (extraType1) {
                    "b" -> {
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

        runs = if (runs == -1) 0 else runs
    }

    /**
     * nextBall is "over.ball", e.g. "3.6". When the ball part is "6" the button reads next over,
     * otherwise next ball. A value without a dot leaves the label unchanged.
     */
    private fun splitOver() {
        if (scoreData != null) {
            val split = scoreData!!.nextBall.split("\\.".toRegex()).toTypedArray()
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
     * Callbacks the host uses for navigation and flows that reach outside this screen.
     */
    interface OnScoringInteraction {
        fun openMatchDetailPage(matchId: Int, tournamentId: Int, status: String, isScorer: Boolean)
        fun openDlsWebpage()
        fun initReToss(matchId: Int, tournamentId: Int, status: String)
        fun chooseCameraman()
        fun startAwardFlow(tournamentId: String)
        fun openWagonWheel(runs: Int, scoreData: ScoreData, extra: Int)
        fun startRematchFlow(matchId: Int, matchLocation: String, groundId: String)
        fun reportIssue(matchId: String, description: String)
        fun searchNewScorer()
    }

    interface OnPopActionButtonClicked {
        fun onOkay()
        fun onCancel()
    }

}
