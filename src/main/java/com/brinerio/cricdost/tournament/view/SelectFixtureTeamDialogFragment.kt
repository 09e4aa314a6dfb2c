/*
 * Shows a dialog listing a tournament's teams, leaving out the two team ids passed to newInstance,
 * and hands the team the user marks to a listener. onCreate reads those ids from the arguments.
 * onCreateDialog inflates the binding, attaches the adapter, observes the fragment-scoped view
 * model's fixtureTeamData, and then requests the teams using the device key and tournament id held
 * by the activity-scoped view model. The update button reads the same LiveData, so it only finds a
 * selection after a response has arrived. setListener must be called for the choice to reach the
 * caller.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.SelectFixtureTeamAdapter
import com.brinerio.cricdost.tournament.data.FixtureTeamSelectData
import com.brinerio.cricdost.tournament.databinding.FragmentSelectFixtureTeamDialogBinding
import com.brinerio.cricdost.tournament.viewmodel.SelectFixtureTeamViewModel
import com.brinerio.cricdost.tournament.viewmodel.SelectFixtureTeamViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Utils
import org.json.JSONException
import org.json.JSONObject

/**
 * Argument keys are written by newInstance and read back in onCreate, so both must use these same
 * constants.
 */
private const val ARG_TEAM_A_ID = "teamAId"
private const val ARG_TEAM_B_ID = "teamBId"

class SelectFixtureTeamDialogFragment : DialogFragment() {


    private var _binding: FragmentSelectFixtureTeamDialogBinding? = null
    /**
     * Throws if read before onCreateDialog assigns the binding.
     */
    private val binding get() = _binding!!
    /**
     * Set by setListener; it is not restored when the system recreates the dialog.
     */
    private lateinit var mListener: OnTeamSelectListener
    private var teamAId: String? = null
    private var teamBId: String? = null

    /**
     * Both view model factories share this one repository, created on first access.
     */
    private val repository by lazy { AppRepository() }
    /**
     * Activity-scoped, so deviceKey and tournamentId come from the state the hosting activity and
     * its other fragments share.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }
    /**
     * Scoped to this dialog, so the team response is dropped when the dialog is destroyed.
     */
    private val selectFixtureTeamViewModel: SelectFixtureTeamViewModel by viewModels {
        SelectFixtureTeamViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * Created with the fragment, so the observer and the RecyclerView use the same instance.
     */
    private val adapter = SelectFixtureTeamAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both ids stay null, and the filter in observeResponse then compares
        // each TEAM_ID with null.
        arguments?.let {
            teamAId = it.getString(ARG_TEAM_A_ID)
            teamBId = it.getString(ARG_TEAM_B_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before the setup calls below, since each of them reads it.
        _binding = FragmentSelectFixtureTeamDialogBinding
            .inflate(layoutInflater)
        val view: View = binding.root
        // Create builder
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)

        val dialog = builder.create()
        // Request the feature
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Sets the background color of the dialog box to transparent
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setUpRecyclerView()
        // The observer is attached before the request is made.
        observeResponse()
        getTeamFromAPI()
        handleClickEvents()

        return dialog
    }

    private fun handleClickEvents() {
        // Set once any selected team has been handed to the listener
        var flag = 0
        // The flag is declared outside the click listener, so it keeps its value between taps.
        binding.btnUpdate.setOnClickListener {
            // Reads the unfiltered view model list, not the adapter's; with no response yet,
            // nothing is selected.
            selectFixtureTeamViewModel.fixtureTeamData.value?.XSCData?.forEach {
                if (it.isSelect){
                    flag = 1
                    if (::mListener.isInitialized) mListener.onTeamSelect(it)
                    dismiss()
                }

            }
            if (flag == 0)
                Utils.showToast(context, "Select one team to continue")

        }
    }

    private fun getTeamFromAPI() {
        val paramObject = JSONObject()
        // If a put throws, the stack trace is printed and the request is still sent with whatever
        // keys were added.
        try {
            paramObject.put("DEVICE_KEY", viewModel.deviceKey)
            paramObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The JSON body travels as a string inside the subAction entry.
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "choose-tournament-teams",
            "subAction" to paramObject.toString()
        )
        selectFixtureTeamViewModel.makeApiCall(params)


    }

    private fun observeResponse() {

        // The fragment is the lifecycle owner, so updates arrive only while it is started.
        selectFixtureTeamViewModel.fixtureTeamData.observe(this) {
            // A new list is built on each update, so a null response or a null XSCData submits an
            // empty list and clears the adapter. For example, with teams T1, T2 and T3, teamAId=T1
            // and teamBId=T3, only T2 is shown.
            val teamList = mutableListOf<FixtureTeamSelectData.XscData>()
            it?.XSCData?.forEach { xscData ->
                if (xscData.TEAM_ID != teamAId && xscData.TEAM_ID != teamBId)
                    teamList.add(xscData)
            }
            adapter.submitList(teamList)
        }
    }

    private fun setUpRecyclerView() {
        // The list scrolls horizontally and is not reversed.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Call this after newInstance and before the user taps update; otherwise the dialog closes and
     * the selected team is not delivered.
     */
    fun setListener(mListener: OnTeamSelectListener) {
        this.mListener = mListener
    }

    interface OnTeamSelectListener {
        fun onTeamSelect(team: FixtureTeamSelectData.XscData)
    }

    companion object {
        /**
         * Creates the dialog for picking a team other than the given ones.
         *
         * @param teamAId id of a team left out of the list.
         * @param teamBId id of another team left out of the list.
         * @return A new instance of fragment SelectFixtureTeamDialogFragment.
         */

        @JvmStatic
        fun newInstance(teamAId: String, teamBId: String) =
            SelectFixtureTeamDialogFragment().apply {
                // The ids are stored in the arguments so they survive fragment recreation, and
                // onCreate reads them back.
                arguments = Bundle().apply {
                    putString(ARG_TEAM_A_ID, teamAId)
                    putString(ARG_TEAM_B_ID, teamBId)
                }
            }
    }
}
