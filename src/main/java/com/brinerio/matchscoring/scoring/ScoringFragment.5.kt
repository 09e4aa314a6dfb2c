package com.brinerio.matchscoring.scoring

import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.brinerio.cricdost.utils.Utils
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.scoring.interfaces.InterfacePenaltyRuns
import com.brinerio.matchscoring.scoring.models.MultipartModel
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.utils.ScoringHelper

/**
 * Scoring screen. Host-level navigation goes through mListener, and every call site checks it for
 * null first, so actions are skipped when no host listener is set.
 */
class ScoringFragment : Fragment() {
    var scoreData: ScoreData? = null
    var mListener: OnScoringInteraction? = null
    private var runs: Int = 0
    internal var matchId = 0
    private var isMatchScorer: Boolean = false
    private var teamASelected = false
    private var teamBSelected = false
    private var currentInning = 0
    private val multipartModelList = ArrayList<MultipartModel>()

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
        // Wide and leg bye exclude each other: a wide cannot be chosen while leg bye is active,
        // and onLegByeClick applies the same check the other way.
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
        // Submission is refused while isExtra2Selected() holds and no run is chosen. The toast
        // uses the Bye wording only when the bye card is active; any other case gets the Leg Bye
        // wording.
        if (isExtra2Selected() && !isRunsSelected()) {
            if (binding.byeCard.isActivated) {
                showToast("Please Select Run(s) for Bye")
            } else {
                showToast("Please Select Run(s) for Leg Bye")
            }
        } else {
            // Re-enable the button after a short delay to prevent double submission
            Handler(Looper.getMainLooper()).postDelayed({ binding.addScore.isEnabled = true }, 2000)
            // The button is disabled only after addScoreBtnClick returns. The posted re-enable
            // fires after 2000 ms whether or not the submission succeeded.
            addScoreBtnClick()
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
        // Throws if scoreData is null. Tournament matches must have both teams' players loaded
        // before performAction1; otherwise the player details are fetched first. Other match types
        // go straight through.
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
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    private fun onShareClick() {
        shareMatchLink(matchId)
    }

    private fun onGalleryClick() {
        // Cleared before the permission check, so a new pick starts empty even when permission has
        // to be requested first.
        multipartModelList.clear()
        if (!checkPermission()) {
            requestPermission()
        } else {
            openGalleryCamera()
        }
    }

    /**
     * Implemented by the host to handle screens and flows outside this fragment.
     */
    interface OnScoringInteraction {
        fun openMatchDetailPage(matchId: Int, tournamentId: Int, status: String, isScorer: Boolean)

        fun openDlsWebpage()

        fun searchNewScorer()

        fun openWagonWheel(runs: Int, scoreData: ScoreData, inning: Int)

        fun startRematchFlow(matchId: Int, matchLocation: String, groundId: String)

        fun startAwardFlow(tournamentId: String)

        fun chooseCameraman()

        fun initReToss(matchId: Int, tournamentId: Int, status: String)

        fun reportIssue(matchId: String, description: String)

    }

    private fun validateTheUndoCall() {
        // During a BREAK the undo action resumes the match instead of removing a ball.
        if (scoreData != null && scoreData!!.status === ScoreData.MatchStatus.BREAK) {
            promptResumeMatch()
        } else {
            promptForUndoBall()
        }
    }

    interface OnPopActionButtonClicked {
        fun onOkay()

        fun onCancel()
    }

    fun changeStrikerRequest() {
        if (scoreData != null) {
            val currentBatsmanData = scoreData!!.liveBatsmen
            // Needs two live batsmen; with fewer, nothing happens. If neither of the first two is
            // flagged as striker, the dialog receives id 0.
            if (currentBatsmanData.size > 1) {
                var currentStrikerId = 0
                if (currentBatsmanData[0].isStriker) {
                    currentStrikerId = currentBatsmanData[0].batsmanId
                } else if (currentBatsmanData[1].isStriker) {
                    currentStrikerId = currentBatsmanData[1].batsmanId
                }
                selectStrikerDialog(currentBatsmanData, currentStrikerId)
            }
        }
    }

    private fun openPopUpMenu(v: View?) {
        val wrapper = ContextThemeWrapper(requireContext(), R.style.customPopUp)
        val menu1 = PopupMenu(wrapper, v!!)
        val menu = menu1.menuInflater
        menu.inflate(R.menu.score_card_new_menu, menu1.menu)
        // When there is no score data the menu is inflated but never shown.
        if (scoreData == null) return
        val status = scoreData!!.status
        menu1.menu.findItem(R.id.retoss).isVisible = false
        menu1.menu.findItem(R.id.dls).isVisible = true
        menu1.menu.findItem(R.id.choose_cameraman).isVisible = false
        if (!isMatchCompleted()) {
            menu1.menu.findItem(R.id.change_scorer).isVisible = true
            menu1.menu.findItem(R.id.penalty_run).isVisible = true
            menu1.menu.findItem(R.id.abandon).isVisible = true
            menu1.menu.findItem(R.id.team_boycott).isVisible = true
        } else {
            menu1.menu.findItem(R.id.change_scorer).isVisible = false
        }
        // Undo last ball is offered only to the scorer, and only in the INNINGS_BREAK, SYNC or
        // COMPLETED states.
        menu1.menu.findItem(R.id.undo_last_ball)
            .isVisible = isMatchScorer && (status === ScoreData.MatchStatus.INNINGS_BREAK
                || status === ScoreData.MatchStatus.SYNC || status === ScoreData.MatchStatus.COMPLETED)
        // Break and the retire options need both a LIVE match and scorer rights.
        if (status === ScoreData.MatchStatus.LIVE && isMatchScorer) {
            menu1.menu.findItem(R.id.break_match).isVisible = true
            menu1.menu.findItem(R.id.retire_batsman).isVisible = true
            menu1.menu.findItem(R.id.retire_bowler).isVisible = true
        }
        if (isMatchScorer) {
            if (scoreData!!.canShowTimeOut())
                menu1.menu.findItem(R.id.time_out_batsman).isVisible = true
        }

        // This overrides the visibility set earlier: DLS is hidden once the match is SYNC,
        // COMPLETED or ABANDONED.
        menu1.menu.findItem(R.id.dls)
           .isVisible = !(status === ScoreData.MatchStatus.SYNC || status === ScoreData.MatchStatus.COMPLETED
                    || status === ScoreData.MatchStatus.ABANDONED)
        menu1.show()

        // Attaching the listener after show() still catches every click, because clicks are
        // dispatched on the main thread only after this method returns.
        menu1.setOnMenuItemClickListener { item ->
            var i = item.itemId
            if (i == R.id.view_score_setting) {
                loadScoreCardSettings()
            } else if (i == R.id.full_score) {
                Utils.openMatchDetails(requireContext(), matchId, "SCORECARD")
            } else if (i == R.id.match_info) {
                MatchInfoFragment.newInstance(scoreData).show(childFragmentManager, "match-info")
            } else if (i == R.id.penalty_run) {
                val dialog = DialogPenaltyRuns.newInstance(scoreData)
                dialog.isCancelable = true
                dialog.setListener(object : InterfacePenaltyRuns {
                    override fun penaltyRuns(runs: Int) {
                        addPenaltyRuns(runs)
                    }
                })
                dialog.show(childFragmentManager, "penalty runs")
            } else if (i == R.id.retire_batsman) {
                val fragment = RetiredHurtFragment.newInstance(scoreData)
                fragment.show(childFragmentManager, "")
            } else if (i == R.id.time_out_batsman) {
                val fragment = TimeOutFragment.newInstance(scoreData)
                fragment.show(childFragmentManager, "")
            } else if (i == R.id.retire_bowler) {
                showConfirmationPopup("RETIRE BOWLER", "Are you sure ?", RetireBowlerAction(this), true, false)
            } else if (i == R.id.break_match) {
                val fragment = AdditionalInfoFragment.newInstance(scoreData)
                fragment.isCancelable = false
                fragment.show(childFragmentManager, "BOTTOM_SHEET_ADDL_INFO")
            } else if (i == R.id.abandon) {
                val fragment = DialogAbandonMatch.newInstance(scoreData)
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
                // declare-match dialog. Each dialog implements only its own callback, and both
                // route to declareInnings with the chosen values.
                if (currentInning == 1) {
                    val inningsFragDialogFrag = DeclareInningsDialog.newInstance(scoreData)
                    inningsFragDialogFrag.isCancelable = true
                    inningsFragDialogFrag.setListener(object : DeclareInningsDialog.DialogListener {
                        override fun declareInnings(inningsValues: InningsValues) {
                            inningsFragDialogFrag.dismiss()
                            this@ScoringFragment.declareInnings(inningsValues)
                        }

                        override fun declareMatch(inningsValues: InningsValues) {}
                    })
                    inningsFragDialogFrag.show(childFragmentManager, "INNING DECLARE")
                } else {
                    val inningsFragDialogFrag = DeclareMatchDialog.newInstance(scoreData)
                    inningsFragDialogFrag.isCancelable = true
                    inningsFragDialogFrag.setListener(object : DeclareMatchDialog.DialogListener {
                        override fun declareInnings(inningsValues: InningsValues) {}

                        override fun declareMatch(inningsValues: InningsValues) {
                            inningsFragDialogFrag.dismiss()
                            this@ScoringFragment.declareInnings(inningsValues)
                        }
                    })
                    inningsFragDialogFrag.show(childFragmentManager, "INNING DECLARE")
                }
            } else if (i == R.id.team_boycott) {
                val fragment = DialogBoycottMatch.newInstance(scoreData)
                fragment.isCancelable = false
                fragment.show(childFragmentManager, "boycott")
            } else if (i == R.id.sync) {
                ScoringHelper.syncDataOnline(requireContext(), "" + matchId)
            } else if (i == R.id.reportIssue) {
                val frag = ReportIssueFrag()
                frag.setListener(object : ReportIssueFrag.ItemClickListener{
                    override fun onItemClick(item: String) {
                        if (mListener != null)
                            // The match id is passed as a string.
                            mListener!!.reportIssue(matchId.toString() + "", item)
                    }
                })
                frag.show(childFragmentManager, "REPORT ISSUE FRAGMENT")
            } else if (i == R.id.re_match) {
                promptRematch()
            } else if (i == R.id.addMoments) {
                // Same flow as the gallery button: the list is cleared before the permission
                // check.
                multipartModelList.clear()
                if (!checkPermission()) {
                    requestPermission()
                } else {
                    openGalleryCamera()
                }
            } else if (i == R.id.undo_last_ball) {
                showConfirmationPopup("UNDO LAST BALL", "Undoing last ball will change the current innings status, are you sure to proceed ?", UndoBallAction(this), true, true)
            } else if (i == R.id.refresh) {
                loadMatchInfo()
            } else if (i == R.id.retoss) {
                if (mListener != null) {
                    // Needs tournId to be non-null and numeric; otherwise the !! or toInt()
                    // throws.
                    mListener!!.initReToss(matchId, scoreData!!.tournId!!.toInt(), "0")
                }
            }

            // Returns true for every item, including unmatched ids, so every click counts as
            // handled.
            true
        }
    }
}
