/*
 * Shows a dialog that cannot be cancelled, where the scorer picks one of up to two live batsmen
 * from the ScoreData in the arguments and records that batsman as retired hurt. onCreateDialog
 * fills the two rows from liveBatsmen and wires the clicks. The row handlers toggle two selection
 * flags that exclude each other. submit turns the flags into a player id, and
 * apiCallForRetiredHurt updates the ScoreData, saves it locally with a JSON payload and returns it
 * through the "match_status" fragment result. Use newInstance to create the dialog so that its
 * arguments hold the ScoreData.
 */
package com.brinerio.matchscoring.scoring

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.database.DbUtil
import com.brinerio.matchscoring.databinding.FragmentRetiredHurtBinding
import com.brinerio.matchscoring.scoring.models.PlayerData
import com.brinerio.matchscoring.scoring.models.ScoreData
import com.brinerio.matchscoring.scoring.viewmodel.ApiViewModel
import com.brinerio.matchscoring.scoring.viewmodel.VMProviderFactory
import com.brinerio.matchscoring.utils.CommonHelper
import org.json.JSONException
import org.json.JSONObject

class RetiredHurtFragment : DialogFragment() {


    /**
     * Stays null unless the arguments carry a ScoreData; while it is null, submitting saves
     * nothing and the dialog stays open.
     */
    private var mScoreData: ScoreData? = null
    lateinit var binding: FragmentRetiredHurtBinding
    /**
     * Index 0 fills the striker row and index 1 the non-striker row; submit reads the ids by the
     * same indices.
     */
    private var battingPlayers = ArrayList<PlayerData>()
    private lateinit var alertDialog: AlertDialog
    /**
     * At most one of these flags is true, because each row handler clears the other one.
     */
    private var isPlayerOneSelected = false
    private var isPlayerTwoSelected = false
    private val mTag = "Retire Hurt"
    private val repository by lazy { AppRepository() }
    private lateinit var bs: PlayerData
    /**
     * Only deviceKey is read from this view model, for the retire payload.
     */
    private val viewModel: ApiViewModel by viewModels {
        VMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * Builds an AlertDialog around the inflated layout and returns it as the fragment's dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentRetiredHurtBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()

        arguments?.let {
            mScoreData = it.getParcelable(ARG_SCOREDATA)
        }
        mScoreData?.let {
            battingPlayers = it.liveBatsmen
        }
        // The first row is always filled; the second row is filled only when there are two
        // batsmen.
        bs = battingPlayers[0]
        binding.strikerName.text = bs.getFullName(context)
        binding.runsAndBalls1.text =
            bs.scoredRuns.toString() + " (${bs.ballsFaced})"
        CommonHelper.loadImageGlide(
            binding.strikerImg,
            bs.imageUrl, R.drawable.profile_pic_default
        )
        if (battingPlayers.size > 1) {
            val bs2 = battingPlayers[1]
            binding.nonstrikerName.text = bs2.getFullName(context)
            binding.runsAndBalls2.text = "${bs2.scoredRuns} (${bs2.ballsFaced})"
            CommonHelper.loadImageGlide(
                binding.nonstrikerImg,
                bs2.imageUrl, R.drawable.profile_pic_default
            )
        }

        alertDialog.setView(binding.root)
        alertDialog.show()
        // Both the AlertDialog and the fragment are made non-cancellable, so the dialog closes
        // only through cancelScreen or a completed submit.
        alertDialog.setCancelable(false)
        isCancelable = false
        alertDialog.window!!.setBackgroundDrawable(null)
        handleClickEvents()
        return alertDialog
    }


    fun handleClickEvents() {
        binding.cancelScreen.setOnClickListener() {
            dismiss()
        }
        binding.playerOneLayout.setOnClickListener {
            strikerHurt()
        }
        binding.playerTwoLayout.setOnClickListener {
            // With a single batsman this row ignores taps, so isPlayerTwoSelected stays false and
            // submit never reads battingPlayers[1].
            if (battingPlayers.size > 1) nonstrikerHurt()
        }
        binding.btnNext.setOnClickListener {
            submit()
        }
    }

    private fun strikerHurt() {
        // A second tap on the same row clears the selection: two taps on the striker leave both
        // flags false, and submit then shows the toast.
        isPlayerOneSelected = !isPlayerOneSelected
        isPlayerTwoSelected = false
        binding.strikerRadio.isChecked = isPlayerOneSelected
        binding.nonStrikerRadio.isChecked = isPlayerTwoSelected
        binding.nonstrikerName.setTextColor(Color.parseColor("#212121"))
        binding.strikerName.setTextColor(Color.parseColor("#69bf7a"))
        //modify images
        CommonHelper.loadImageGlide(binding.strikerImg, "", R.drawable.striker_icon)
        CommonHelper.loadImageGlide(binding.nonstrikerImg, "", R.drawable.non_striker_icon)
    }

    /**
     * Same as strikerHurt with the two rows swapped.
     */
    private fun nonstrikerHurt() {
        isPlayerOneSelected = false
        isPlayerTwoSelected = !isPlayerTwoSelected
        binding.strikerRadio.isChecked = isPlayerOneSelected
        binding.nonStrikerRadio.isChecked = isPlayerTwoSelected
        binding.nonstrikerName.setTextColor(Color.parseColor("#69bf7a"))
        binding.strikerName.setTextColor(Color.parseColor("#212121"))

        //modify images
        CommonHelper.loadImageGlide(binding.nonstrikerImg, "", R.drawable.striker_icon)
        CommonHelper.loadImageGlide(binding.strikerImg, "", R.drawable.non_striker_icon)

    }

    fun submit() {
        // "0" marks that nothing is selected, so that case shows a toast and makes no save.
        val batsmanId = if (isPlayerOneSelected) {
            battingPlayers[0].matchTeamPlayerId
        } else if (isPlayerTwoSelected) {
            battingPlayers[1].matchTeamPlayerId
        } else {
            "0"
        }
        if (batsmanId == "0") {
            Toast.makeText(
                context,
                "Please Select one player",
                Toast.LENGTH_LONG
            ).show()
        } else {
            apiCallForRetiredHurt("$batsmanId")
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreateDialog.
         */
        private const val ARG_SCOREDATA = "param1"

        fun newInstance(scoreData: ScoreData) =
            RetiredHurtFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARG_SCOREDATA, scoreData)
                arguments = bundle
            }
    }

    /**
     * The payload holds the device key and the chosen id; a failed put is only logged, and the
     * save still runs.
     */
    private fun apiCallForRetiredHurt(batsmanTeamId: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("BATSMAN", batsmanTeamId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mScoreData?.let {
            // The ScoreData is changed before it is serialised, so the stored JSON and the
            // returned bundle both include the retirement.
            it.retireBatsman(batsmanTeamId)
            val dbUtil = DbUtil(context)
            dbUtil.saveScoreData(
                "${it.matchId}",
                "MatchScore",
                "retired-hurt-new",
                "$jsonObject",
                Gson().toJson(it)
            )
            // Sends the updated ScoreData under request key "match_status" with bundle key
            // "scoreData", then closes the dialog.
            setFragmentResult("match_status", bundleOf("scoreData" to it))
            dismiss()
        }
    }

}
