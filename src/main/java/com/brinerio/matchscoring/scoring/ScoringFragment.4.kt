package com.brinerio.matchscoring.scoring

import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.MoreRunsInputDialogBinding
import com.brinerio.matchscoring.databinding.SelectStrikerLayoutBinding
import com.brinerio.matchscoring.scoring.models.BattingScore
import com.brinerio.matchscoring.scoring.models.BowlingScore
import com.brinerio.matchscoring.scoring.models.PlayerData
import com.brinerio.matchscoring.scoring.models.ScoreData
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

// This file is one part of the ScoringFragment class. It holds the scoring
// keypad reset, striker and run selection dialogs, and the click wiring for
// the scoring buttons. Members used here but declared in other parts:
//   val binding: ActivityScoringBinding
//   val viewModel: ScoringViewModel
//   fun refreshData()
//   private fun handleScoreTwoClick(view: View)
//   private fun handleScoreThreeClick(view: View)
//   private fun handleScoreFourClick(view: View)
//   private fun handleScoreSixClick(view: View)
//   private fun handleNoBallClick(view: View)
//   private fun handleWideClick(view: View)
//   private fun handleByeClick(view: View)
//   private fun handleLegByeClick(view: View)
//   private fun handleWicketClick(view: View)
//   private fun handleMoreRunsClick(view: View)
//   private fun handleAddScoreClick(view: View)
//   private fun handleUndoBallClick(view: View)
//   private fun handleUndoClick(view: View)
//   private fun handleActionButtonClick(view: View)
//   private fun handleChangeStrikerClick(view: View)
//   private fun handlePopUpMenuClick(view: View)
//   private fun handleInfoImgClick(view: View)
//   private fun handleBackClick(view: View)
//   private fun handleOverlayClick(view: View)
//   private fun handleShareClick(view: View)
//   private fun handleAddMomentsClick(view: View)
//   private fun clickScores(view: CardView, textView: TextView)
//   private fun deselectRunViews()
//   private fun deselectWideNoBallViews()
//   private fun deselectByesViews()
//   private fun selectRun(runCard: CardView, runText: TextView)
class ScoringFragment : Fragment() {
    private var scoreData: ScoreData? = null
    private val battingScoreArrayList = ArrayList<BattingScore>()
    private val bowlingScoreArrayList = ArrayList<BowlingScore>()
    private var batsmanAdapter: ScoringBatsmanAdapter? = null
    private var bowlerAdapter: ScoringBowlerAdapter? = null
    private var selectedRuns = 0
    private var runs = 0
    private var isWicket = false
    private var isMoreRunSelect = false
    private var extraRuns = 0
    private var extraRuns1 = 0
    private var extraType = ""
    private var extraType1 = ""
    private var extraTypeStr = ""
    private var extraTypeStr1 = ""
    internal var matchId = 0

    /**
     * Returns the keypad to zero runs with no extras and no wicket selected, and clears every run
     * and extra field.
     */
    private fun resetScoreKeyBoard() {
        deselectRunViews()
        deselectByesViews()
        deselectWideNoBallViews()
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
        // All run and extra counters end at 0 and every extra type at "", whatever was selected
        // before.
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
     * Restores the wicket card to its unselected colors and clears both wicket flags.
     */
    private fun setWicketDefaultColor() {
        binding.wicket.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.wicketText.setTextColor(ContextCompat.getColor(requireContext(), R.color.scoringRed))
        isWicket = false
        binding.wicket.isActivated = false
    }

    /**
     * Rebuilds the batsman and bowler rows from scoreData, so scoreData and both adapters must be
     * non-null. Any failure is logged and rethrown as a plain Exception that keeps only the
     * message.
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
                // Every batting row gets the same userType and isScorer, taken from scoreData.
                battingScore.setUserType(userType)
                battingScore.setScorer(isScorer)
                battingScore.setBatsManName(data.getFullName(requireContext()))
                battingScoreArrayList.add(battingScore)
            }
            if (battingScoreArrayList.size <= 1) {
                // Pads the batting list to two rows with dummies. Size 0 runs the range 0..1 and
                // adds two; size 1 runs 1..1 and adds one; two or more give an empty range.
                for (i in battingScoreArrayList.size..1) {
                    val battingDemo = BattingScore()
                    battingDemo.setDummy(true)
                    battingScoreArrayList.add(battingDemo)
                }
            }
            batsmanAdapter!!.notifyDataSetChanged()
            // The dialog opens only when at least two batsmen are live and the first two carry the
            // same striker flag, both set or both clear.
            if (playingBatsmenData.size > 1 && playingBatsmenData[0].isStriker() == playingBatsmenData[1].isStriker() || playingBatsmenData.size > 1 && !playingBatsmenData[0].isStriker() && !playingBatsmenData[1].isStriker()) {
                // Ask for the striker when both batsmen carry the same striker flag
                selectStrikerDialog(playingBatsmenData, 0)
            }
            bowlingScoreArrayList.clear()
            // With no current bowler, a single dummy row keeps the bowler list non-empty.
            if (playingBowlerData != null) {
                playingBowlerData.setFullName(playingBowlerData!!.getFullName(requireContext()))
                val bowlingScore = BowlingScore(playingBowlerData)
                bowlingScore.setScorer(isScorer)
                bowlingScore.setUserType(userType)
                bowlingScoreArrayList.add(bowlingScore)
            } else {
                val bowlingDemo = BowlingScore()
                bowlingDemo.setDummy(true)
                bowlingScoreArrayList.add(bowlingDemo)
            }
            bowlerAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            throw Exception(e.message)
        }
    }

    /**
     * Reads indexes 0 and 1 of currentBatsmanData, so the list must hold at least two players. A
     * batsman whose id equals currentStrikerId starts out highlighted and checked.
     */
    private fun selectStrikerDialog(currentBatsmanData: ArrayList<PlayerData>, currentStrikerId: Int) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogBinding = SelectStrikerLayoutBinding.inflate(inflater)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.playerOneName.text = currentBatsmanData[0].getFullName(requireContext())
        dialogBinding.playerTwoName.text = currentBatsmanData[1].getFullName(requireContext())
        if (currentBatsmanData[0].getBatsmanId() == currentStrikerId) {
            dialogBinding.playerOneName.setTextColor(resColor(R.color.scoreGreenColor))
        } else {
            dialogBinding.playerOneName.setTextColor(resColor(R.color.colorTextDark))
        }
        dialogBinding.playerTwoName.setTextColor(
            if (currentBatsmanData[1].getBatsmanId() == currentStrikerId) resColor(
                R.color.scoreGreenColor
            ) else resColor(R.color.colorTextDark)
        )
        dialogBinding.playerOneImg.setImageResource(if (currentBatsmanData[0].getBatsmanId() == currentStrikerId) R.drawable.striker_icon else R.drawable.non_striker_icon)
        dialogBinding.playerTwoImg.setImageResource(if (currentBatsmanData[1].getBatsmanId() == currentStrikerId) R.drawable.striker_icon else R.drawable.non_striker_icon)
        dialogBinding.playerOneRadio.isChecked = currentBatsmanData[0].getBatsmanId() == currentStrikerId
        dialogBinding.playerTwoRadio.isChecked = currentBatsmanData[1].getBatsmanId() == currentStrikerId
        // With id 0 the cancel button is hidden and the dialog is not cancelable, so a striker
        // must be picked. Any other id allows backing out.
        if (currentStrikerId == 0) {
            dialogBinding.header.setText(R.string.select_striker_text)
            dialogBinding.cancel.visibility = View.GONE
            dialog.setCancelable(false)
        } else {
            dialogBinding.header.setText(R.string.change_striker_text)
            dialogBinding.cancel.visibility = View.VISIBLE
            dialog.setCancelable(true)
        }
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
            // With neither radio checked the dialog stays open and only a toast is shown.
            if (!dialogBinding.playerOneRadio.isChecked && !dialogBinding.playerTwoRadio.isChecked) {
                Toast.makeText(requireContext(), "Select Striker to continue", Toast.LENGTH_SHORT).show()
            } else {
                if (dialogBinding.playerOneRadio.isChecked) {
                    // The first argument becomes the striker and the second the non-striker.
                    changeStriker(currentBatsmanData[0].getBatsmanId(), currentBatsmanData[1].getBatsmanId())
                } else if (dialogBinding.playerTwoRadio.isChecked) {
                    changeStriker(currentBatsmanData[1].getBatsmanId(), currentBatsmanData[0].getBatsmanId())
                }
                dialog.dismiss()
            }
        }
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Colors are resolved through DataStoreUtil.context rather than the fragment's context.
     */
    private fun resColor(movingMan: Int): Int {
        return ContextCompat.getColor(DataStoreUtil.context, movingMan)
    }

    private fun changeStriker(newStrikerId: Int, newNonStrikerId: Int) {
        if (batsmanAdapter != null) batsmanAdapter!!.notifyDataSetChanged()
        val scoreForDB = JSONObject()
        try {
            // A JSONException here is only logged, and the record is still saved with whatever
            // keys were already put.
            scoreForDB.put("DEVICE_KEY", viewModel.deviceKey)
            scoreForDB.put("STRIKER", newStrikerId)
            scoreForDB.put("NON_STRIKER", newNonStrikerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The striker is updated on scoreData before saveLocally, because saveLocally serializes
        // scoreData as it stands at the call. refreshData then redraws from the updated state.
        val tempScore = scoreData!!
        tempScore.toggleStriker()
        tempScore.setNewStriker(newStrikerId)
        saveLocally("MatchScore", "change-striker", "" + scoreForDB)
        refreshData()
    }

    private fun saveLocally(mod: String, actionType: String, subAction: String) {
        // Stores the whole scoreData as Gson JSON, keyed by matchId as a string, together with the
        // mode, action and sub-action.
        DbUtil(requireContext()).saveScoreData("" + matchId, mod, actionType, subAction, Gson().toJson(scoreData))
    }

    /**
     * Delegates to the view model with the current matchId.
     */
    internal fun getMatchPlayersDetails() {
        viewModel.checkSubstituteApi(matchId)
    }

    private fun addMoreRunsPopup() {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogBinding = MoreRunsInputDialogBinding.inflate(inflater)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Once the runs field gains focus, the soft keyboard is set to stay visible for this
        // dialog.
        dialogBinding.runInput.onFocusChangeListener = OnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        dialogBinding.submit.setOnClickListener { view: View? ->
            val runs = dialogBinding.runInput.text.toString()
            val validRuns = getValidRuns(runs)
            // Zero, negative and non-numeric input are all rejected here, because getValidRuns
            // maps bad text to 0.
            if (validRuns <= 0) {
                Toast.makeText(requireContext(), "Enter valid runs to continue", Toast.LENGTH_SHORT).show()
            } else {
                // Zero is clicked first. The moreRuns tag is then set before moreRuns is clicked,
                // so that click already sees the entered value.
                clickScores(binding.scoreZero, binding.zeroDot)
                binding.moreRuns.tag = "" + validRuns
                isMoreRunSelect = true
                clickScores(binding.moreRuns, binding.moreRunsText)
                binding.runsLabel.setTextColor(Color.WHITE)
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
     * Parses the typed runs, returning 0 for anything toInt rejects. For example, "7" gives 7,
     * while "", "abc" and a value past Int range all give 0.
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
     * Sets one click listener per scoring control. Calling this again replaces the earlier
     * listeners rather than adding to them.
     */
    fun handleClickEvents() {
        binding.scoreZero.setOnClickListener { v: View? ->
            clickScores(binding.scoreZero, binding.zeroDot)
        }
        binding.scoreOne.setOnClickListener { v: View? ->
            clickScores(binding.scoreOne, binding.textOne)
        }
        binding.scoreTwo.setOnClickListener { v: View -> handleScoreTwoClick(v) }
        binding.scoreThree.setOnClickListener { v: View -> handleScoreThreeClick(v) }
        binding.scoreFour.setOnClickListener { v: View -> handleScoreFourClick(v) }
        binding.scoreSix.setOnClickListener { v: View -> handleScoreSixClick(v) }
        binding.noBallCard.setOnClickListener { v: View -> handleNoBallClick(v) }
        binding.wideCard.setOnClickListener { v: View -> handleWideClick(v) }
        binding.byeCard.setOnClickListener { v: View -> handleByeClick(v) }
        binding.legByeCard.setOnClickListener { v: View -> handleLegByeClick(v) }
        binding.wicket.setOnClickListener { v: View -> handleWicketClick(v) }
        binding.moreRuns.setOnClickListener { v: View -> handleMoreRunsClick(v) }
        binding.addScore.setOnClickListener { v: View -> handleAddScoreClick(v) }
        binding.undoBall.setOnClickListener { v: View -> handleUndoBallClick(v) }
        binding.undo.setOnClickListener { v: View -> handleUndoClick(v) }
        binding.actionButton.setOnClickListener { v: View -> handleActionButtonClick(v) }
        binding.changeStriker.setOnClickListener { v: View -> handleChangeStrikerClick(v) }
        binding.popUpMenu.setOnClickListener { v: View -> handlePopUpMenuClick(v) }
        binding.infoImg.setOnClickListener { v: View -> handleInfoImgClick(v) }
        binding.backButton.setOnClickListener { v: View -> handleBackClick(v) }
        binding.overlayView.setOnClickListener { v: View -> handleOverlayClick(v) }
        binding.shareButton.setOnClickListener { v: View -> handleShareClick(v) }
        binding.addMoments.setOnClickListener { v: View -> handleAddMomentsClick(v) }
    }
}
