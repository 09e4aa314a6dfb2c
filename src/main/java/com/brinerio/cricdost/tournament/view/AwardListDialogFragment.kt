/*
 * Shows a dialog that fetches the award list, marks each award with the settings the tournament
 * already has, and lists them for editing. The fragment-scoped awards view model owns the fetched
 * list. The activity-scoped tournament view model supplies the device key, tournament id and
 * current awards, and sends the update. On submit, the selected awards become a JSON array inside
 * a request whose string form is sent as the subAction parameter.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.AwardsAdapter
import com.brinerio.cricdost.tournament.data.AwardsData
import com.brinerio.cricdost.tournament.databinding.FragmentAwardListDialogBinding
import com.brinerio.cricdost.tournament.viewmodel.AwardsUpdateViewModel
import com.brinerio.cricdost.tournament.viewmodel.AwardsUpdateViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AwardListDialogFragment: DialogFragment() {
    private var _binding: FragmentAwardListDialogBinding? = null
    /**
     * Valid only after onCreateDialog inflates the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private val repository: AppRepository by lazy { AppRepository() }

    /**
     * Activity-scoped, so it shares tournament data with the hosting screen and outlives this
     * dialog.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * Fragment-scoped: the loaded award list and its edits last only as long as this dialog.
     */
    private val awardsUpdateViewModel: AwardsUpdateViewModel by viewModels {
        AwardsUpdateViewModelProviderFactory(requireActivity().application, repository)
    }

    private val adapter = AwardsAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentAwardListDialogBinding.inflate(layoutInflater)
        val view = binding.root

        val builder = AlertDialog.Builder(requireContext()).setView(view)

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // These steps all read the binding, so they must run after it is inflated above.
        setUpRecyclerView()
        observeResponse()
        getAwardListFromAPI()
        handleClickEvents()
        return dialog
    }

    private fun handleClickEvents() {
        binding.btnCancel.setOnClickListener { this@AwardListDialogFragment.dismiss() }
        binding.update.setOnClickListener {
            submitAwardDetail()
        }
    }

    private fun submitAwardDetail() {
        val dataArray = JSONArray()
        // Nothing is sent until the award list has loaded.
        val awards = awardsUpdateViewModel.awards.value ?: return
        for(data in awards.XSCData) {
            // An award is sent only if it is selected and has an amount or a trophy. For example,
            // a selected award with amount "" and a trophy is sent with AMOUNT "" and IS_TROPHY
            // "1". A selected award with amount "500" and no trophy gets IS_TROPHY "0".
            if (data.isSelected && (data.awardAmount.isNotEmpty() || data.hasTrophy)) {
                val dataJSON = JSONObject()
                dataJSON.put("AWARD_ID", data.AWARD_ID)
                dataJSON.put("AMOUNT", data.awardAmount)
                if (data.hasTrophy) dataJSON.put("IS_TROPHY", "1") else dataJSON.put("IS_TROPHY", "0")
                dataJSON.put("ADDL_INFO", "")
                dataArray.put(dataJSON)
            }
        }
        // If nothing qualifies, no request is made and the dialog stays open.
        if (dataArray.length() > 0) {
            submitDataWithAPI(dataArray)
        } else {
            Utils.showToast(context, "Select at least one awards to update")
        }
    }

    private fun submitDataWithAPI(awardArray: JSONArray) {
        val submitData = JSONObject()
        try {
            submitData.put("DEVICE_KEY", viewModel.deviceKey)
            submitData.put("TOURNAMENT_ID", viewModel.tournamentId)
            submitData.put("TOURNAMENT_AWARDS", awardArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = submitData.toString()
        // The API type is set on the shared view model before the call is made.
        viewModel.apiType = "DetailUpdate"
        val apiParams = mapOf(
            "mod" to "Tournament",
            "actionType" to "update-tournament-awards",
            "subAction" to subAction
        )
        viewModel.makeApiCall(apiParams)
        // The dialog closes right after the request is sent, without waiting for the response.
        this@AwardListDialogFragment.dismiss()
    }

    private fun getAwardListFromAPI() {
        val apiParams = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-award-list",
            "subAction" to ""
        )
        awardsUpdateViewModel.makeApiCall(apiParams)
    }

    private fun observeResponse() {
        awardsUpdateViewModel.awards.observe(this) {
            prepareAwardLists(it)
        }
    }

    // Copies the tournament's existing award settings onto the matching entries of the award list
    private fun prepareAwardLists(tournamentAwards: AwardsData) {
        for ((index, data) in tournamentAwards.XSCData.withIndex()) {
            // Requires the tournament info to be loaded already; if it is null, the !! throws.
            val tournamentAwardList = viewModel.tournamentInfo.value?.XSCData?.AWARDS!!
            for(award in tournamentAwardList) {
                // Matching uses AWARD_ID. The index is the award's position in the fetched list,
                // so the update goes to the entry that is shown.
                if (data.AWARD_ID == award.AWARD_ID) {
                    awardsUpdateViewModel.updateTournamentAward(index, award)
                }
            }
        }
        // Submits the view model's current list after the updates, not the list passed in.
        adapter.submitList(awardsUpdateViewModel.awards.value?.XSCData)
    }

    private fun setUpRecyclerView() {
        binding.awardRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.awardRecyclerView.adapter = adapter
    }

}
