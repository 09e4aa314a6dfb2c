/*
 * Shows a tournament's awards with their winners and lets an admin or organizer add or remove
 * winners. The list is fetched through the fragment-scoped AwardsWinnerViewModel, using the device
 * key and tournament id from the activity-scoped TournamentDetailViewModel. Adding opens
 * TournamentSecondaryActivity to pick winners and posts the ids it returns; removing asks for
 * confirmation first. Both writes set apiType to "DetailUpdate" before makeApiCall, and the
 * xscResponse observer reads that field to refetch the list on success, so apiType must be set
 * before each call.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.TournamentConstant
import com.brinerio.cricdost.tournament.adapters.WinnerAwardsAdapter
import com.brinerio.cricdost.tournament.data.AwardsWinnerData
import com.brinerio.cricdost.tournament.databinding.FragmentAwardsWinnerBinding
import com.brinerio.cricdost.tournament.viewmodel.AwardsWinnerViewModel
import com.brinerio.cricdost.tournament.viewmodel.AwardsWinnerViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource

import org.json.JSONArray
import org.json.JSONObject

class AwardsWinnerFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws on the !! in its getter.
     */
    private var _binding: FragmentAwardsWinnerBinding? = null
    private val binding: FragmentAwardsWinnerBinding
        get() = _binding!!

    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Activity-scoped, so it shares the device key, tournament id and tournamentInfo with the
     * other screens of the same activity.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * Fragment-scoped, so its awardsWinner value survives view recreation and a configuration
     * change.
     */
    private val awardsWinnerViewModel: AwardsWinnerViewModel by viewModels() {
        AwardsWinnerViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * Created with the fragment rather than the view, so it outlives each view; onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter = WinnerAwardsAdapter(onRemove = { awardWinnerId ->
        confirmToRemoveWinner(awardWinnerId)
    }, onAdd = { awardsData ->
        onAddAwards(awardsData)
    })
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK){
                val intent = result.data
                // The winner ids arrive as text that addAwardsWinnerApi parses as a JSON array; if
                // the extra is missing, nothing is sent.
                val awardsWinnerIds : String? = intent?.getStringExtra("WINNER_USER_IDS")
                if (awardsWinnerIds!=null){
                    val awardId : String? = intent.getStringExtra("AWARD_ID")
                    // When winner ids are present, AWARD_ID is expected too; a missing value
                    // throws here.
                    addAwardsWinnerApi(awardId!!, awardsWinnerIds)
                }
            } else if (result.resultCode == Activity.RESULT_CANCELED){

            } else {

            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAwardsWinnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter's link to the old RecyclerView before the binding is released.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        observeResponse()

        // Only a first load fetches; after view recreation, the cached value is replayed to the
        // observer instead.
        if (awardsWinnerViewModel.awardsWinner.value == null)
            getAwardsWinnersFromAPI()

        handleClickEvents()
    }

    private fun getAwardsWinnersFromAPI() {
        val parentObject = JSONObject()
        try {
            parentObject.put("DEVICE_KEY", viewModel.deviceKey)
            parentObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: java.lang.Exception) {
            (Log.e("error", e.toString()))
        }

        val request = parentObject.toString()

        // "AwardsList" does not match the "DetailUpdate" check in the response observer, so a
        // successful list fetch does not start another fetch.
        awardsWinnerViewModel.apiType = "AwardsList"
        val params: Map<String, String> = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-tournament-award-winners",
            "subAction" to request
        )
        awardsWinnerViewModel.makeApiCall(params)
    }

    private fun removeWinnerAwardApi(winnerAwardId: String) {
        val parentObject = JSONObject()
        try {
            parentObject.put("DEVICE_KEY", viewModel.deviceKey)
            parentObject.put("AWARD_WINNER_ID", winnerAwardId)
        } catch (e: java.lang.Exception) {
            (Log.e("error", e.toString()))
        }

        val request = parentObject.toString()

        awardsWinnerViewModel.apiType = "DetailUpdate"
        val params: Map<String, String> = mapOf(
            "mod" to "Tournament",
            "actionType" to "remove-tournament-award-winners",
            "subAction" to request
        )
        awardsWinnerViewModel.makeApiCall(params)
    }

    private fun observeResponse() {
        // Each new list replaces the adapter contents, and an empty list shows the noData view.
        awardsWinnerViewModel.awardsWinner.observe(viewLifecycleOwner, Observer { response ->
            adapter.submitList(response.XSCData)
            if (response.XSCData.isNotEmpty()) {
                binding.noData.visibility = View.GONE
            } else {
                binding.noData.visibility = View.VISIBLE
            }
        })

        // getContentIfNotHandled hands out each event once, so a re-attached observer does not
        // repeat a reload for an already handled success.
        awardsWinnerViewModel.xscResponse.observe(viewLifecycleOwner, Observer { response ->
            when (response.getContentIfNotHandled()) {
                is Resource.Success -> {
                    // Reload the list after a winner was added or removed
                    if (awardsWinnerViewModel.apiType.equals("DetailUpdate", true)) {
                        getAwardsWinnersFromAPI()
                    }
                }

                is Resource.Error -> {

                }

                is Resource.Loading -> {

                }

                else -> {}
            }
        })
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The admin flag is read once at setup; if tournamentInfo has not loaded yet, both checks
        // are null and the adapter gets false.
        adapter.setIsAdmin(
            viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ADMIN == true ||
                    viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ORGANIZER == true
        )
    }

    private fun confirmToRemoveWinner(awardWinnerId: String) {
        val dialogBuilder = AlertDialog.Builder(context)
        val layoutViewBinding = DialogConfirmPopupBinding.inflate(layoutInflater)
        val alertDialog = dialogBuilder.create()

        val window=alertDialog.window
        // Makes the dialog window transparent so only the inflated layout's own background shows.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        layoutViewBinding.txtTitle.text="REMOVE AWARD WINNER"
        layoutViewBinding.showDetail.text="Are you sure to remove this award winner?"
        layoutViewBinding.txtUpdate.text = "Yes"
        // The request is sent before the dialog closes; the list refreshes later through the
        // xscResponse observer.
        layoutViewBinding.txtUpdate.setOnClickListener{
            removeWinnerAwardApi(awardWinnerId)
            alertDialog.dismiss()
        }
        layoutViewBinding.close.setOnClickListener{
            alertDialog.dismiss()
        }

        alertDialog.setView(layoutViewBinding.root)
        alertDialog.show()

        alertDialog.setCancelable(true)
        alertDialog.window!!.setBackgroundDrawable(null)
    }

    private fun onAddAwards(awardsData: AwardsWinnerData.XscData){
        val intent=Intent(context, TournamentSecondaryActivity::class.java)
        intent.putExtra("pageType", TournamentConstant.PAGE_TYPE_SELECT_WINNER_FOR_AWARDS)
        // Passes the tapped award to the selection screen, whose result comes back through
        // startForResult.
        intent.putExtra("AWARD_DATA", awardsData)
        intent.putExtra("TOURNAMENT_ID", viewModel.tournamentId)
        startForResult.launch(intent)
    }

    private fun addAwardsWinnerApi(awardsId: String, awardsWinnerUserIds: String) {
        val parentObject = JSONObject()
        try {
            parentObject.put("DEVICE_KEY", viewModel.deviceKey)
            parentObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            parentObject.put("AWARD_ID", awardsId)
            // The ids text must be a JSON array, for example ["12","15"] gives a two-element
            // WINNER_ID; if parsing throws, the exception is logged and the request is still sent
            // without WINNER_ID.
            parentObject.put("WINNER_ID", JSONArray(awardsWinnerUserIds))
        } catch (e: java.lang.Exception) {
            (Log.e("error", e.toString()))
        }

        val request = parentObject.toString()

        awardsWinnerViewModel.apiType = "DetailUpdate"
        val params: Map<String, String> = mapOf(
            "mod" to "Tournament",
            "actionType" to "add-tournament-award-winners",
            "subAction" to request
        )
        awardsWinnerViewModel.makeApiCall(params)
    }

    private fun handleClickEvents() {

    }
}
