/*
 * Shows a tournament's group-stage fixtures and its knockout fixtures in two lists, and lets
 * admins and organizers rename groups, add or trim knockout levels and schedule matches. Every
 * server action goes through leagueFixtureViewModel.makeApiCall with a JSON subAction string.
 * Before each call, apiType is set, and the response observer uses it to decide what to do on
 * Success: after a "FixtureUpdate" the fixtures are fetched again, and after a "LeagueFixture"
 * fetch the progress bar is hidden. Fixture data arrives through LiveData observed in
 * observeResponse, which refills both adapters and recomputes which add-level buttons are visible.
 */
package com.brinerio.cricdost.tournament.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.adapters.FixtureAdapter
import com.brinerio.cricdost.tournament.adapters.LeagueFixtureAdapter
import com.brinerio.cricdost.tournament.data.FixtureData
import com.brinerio.cricdost.tournament.databinding.EditNameDialogLayoutBinding
import com.brinerio.cricdost.tournament.databinding.FragmentLeagueFixtureBinding
import com.brinerio.cricdost.tournament.viewmodel.LeagueFixtureViewModel
import com.brinerio.cricdost.tournament.viewmodel.LeagueFixtureViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the schedule dialog's listener so that the child dialog can report back through
 * matchScheduled.
 */
class LeagueFixtureFragment : Fragment(),TournamentMatchScheduleDialogFragment.OnFragmentInteractionListener {


    private val repository: AppRepository by lazy{
        AppRepository()
    }
    /**
     * Shared with the host activity, and supplies deviceKey, tournamentId and tournamentInfo,
     * whose IS_ADMIN and IS_ORGANIZER flags gate editing.
     */
    private val viewModel by activityViewModels<TournamentDetailViewModel>{
        TournamentDetailViewModelProviderFactory(requireActivity().application,repository)
    }

    /**
     * Scoped to this fragment, so cached fixtures survive view recreation, which lets
     * onViewCreated skip the network fetch.
     */
    private val leagueFixtureViewModel by viewModels<LeagueFixtureViewModel>{
        LeagueFixtureViewModelProviderFactory(requireActivity().application,repository)
    }

    /**
     * Built once per fragment instance, so it outlives each view. Item taps route to onItemClick
     * and the second callback opens the rename dialog for that group.
     */
    private val adapter =  LeagueFixtureAdapter(
        { index, position, item -> onItemClick(item) },
        { data -> openPopupForGroupName(data.TOURNAMENT_GROUP_ID, data.NAME) }

    )

    /**
     * Taps on a knockout fixture go to onItemClick, and the remove callback trims that knockout
     * level through removeLevel.
     */
    private val knockOutAdapter = FixtureAdapter ( { index, item  ->onItemClick(item) }
    ) {  item -> removeLevel(item)}

    private var _binding: FragmentLeagueFixtureBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and any access outside that window
     * throws.
     */
    private val binding: FragmentLeagueFixtureBinding
    get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentLeagueFixtureBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapters are fields that outlive the view, so they are detached here before the
        // binding is dropped.
        binding.leagueRecycler.adapter = null
        binding.knockoutRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        observeResponse()
        handleClickEvents()
        // Fetches only when nothing is cached yet. A recreated view instead gets the cached value
        // replayed through its observers.
        if(leagueFixtureViewModel.leagueFixtures.value == null)
            getLeagueFixtureFromApi()
    }

    private fun handleClickEvents() {

        // Hiding the button at once stops a second tap from sending a duplicate request.
        // handleActionButton sets visibility again after the refetch.
        binding.addPreQuarterFinal.setOnClickListener {
            binding.addPreQuarterFinal.visibility = View.GONE
            // The argument is the number of matches in the new level: 8 for pre-quarters, 4 for
            // quarters and 2 for semis.
            addKnockOut(8)
        }

        binding.addQuarterFinal.setOnClickListener {
            binding.addQuarterFinal.visibility = View.GONE
            addKnockOut(4)
        }

        binding.addSemiFinal.setOnClickListener {
            binding.addSemiFinal.visibility = View.GONE
            addKnockOut(2)
        }

        // Consumes taps while loading so the views underneath stay inactive
        binding.progressBar.setOnClickListener {  }

    }

    private fun getLeagueFixtureFromApi() {
        val xscCommand =JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("TOURNAMENT_ID", viewModel.tournamentId)
        }.toString()
        // Marked "LeagueFixture" so its Success only hides the progress bar instead of starting
        // another fetch.
        leagueFixtureViewModel.apiType = "LeagueFixture"
        val data = mapOf("mod" to "Tournament",
            "actionType" to "get-league-tournament-fixtures",
            "subAction" to xscCommand)
        leagueFixtureViewModel.makeApiCall(data)
    }

    private fun updateGroupName(groupId: String, groupName: String) {
        val xscCommand =JSONObject().apply {
            try {
                put("DEVICE_KEY", viewModel.deviceKey)
                put("TOURNAMENT_GROUP_ID", groupId)
                put("NAME", groupName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.toString()
        // Marked "FixtureUpdate" so that a successful rename triggers a fresh fixture fetch.
        leagueFixtureViewModel.apiType = "FixtureUpdate"
        val data = mapOf("mod" to "Tournament",
            "actionType" to "update-group-name",
            "subAction" to xscCommand)
        leagueFixtureViewModel.makeApiCall(data)
    }

    /**
     * Sends the wanted knockout match count. It serves the add buttons, the automatic final (1)
     * and removeLevel's shrinking to a smaller level.
     */
    private fun addKnockOut(knockOutMatchCount: Int) {
        val xscCommand =JSONObject().apply {
            try {
                put("DEVICE_KEY", viewModel.deviceKey)
                put("TOURNAMENT_ID",viewModel.tournamentId)
                put("MATCH",knockOutMatchCount)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.toString()
        leagueFixtureViewModel.apiType = "FixtureUpdate"
        val data = mapOf("mod" to "Tournament",
            "actionType" to "move-teams-to-next-level",
            "subAction" to xscCommand)
        leagueFixtureViewModel.makeApiCall(data)
    }

    private fun observeResponse() {
        leagueFixtureViewModel.leagueFixtures.observe(viewLifecycleOwner, {
            // Each emission replaces the group list and then recalculates the action buttons from
            // the new data.
            adapter.setIsGroupMatchCompleted(it.XSCData.IS_GROUP_MATCHES_COMPLETED)
            adapter.submitList(it.XSCData.GROUPS)
            handleActionButton()
        })
        leagueFixtureViewModel.knockOutFixtures.observe(viewLifecycleOwner, {
            knockOutAdapter.submitList(it)
        })

        leagueFixtureViewModel.xscResponse.observe(viewLifecycleOwner, {event->
            event.getContentIfNotHandled()?.let { data ->
                when (data) {
                    is Resource.Error -> binding.progressBar.visibility = View.GONE
                    is Resource.Loading -> binding.progressBar.visibility = View.VISIBLE
                    is Resource.Success -> {
                        // apiType is a single field that reflects the last request sent. After an
                        // update the progress bar stays visible until the refetched fixtures
                        // succeed.
                        if (leagueFixtureViewModel.apiType.equals("FixtureUpdate", true))
                            getLeagueFixtureFromApi()
                        else
                            binding.progressBar.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Called only from the leagueFixtures observer, so that value is present. The level buttons
     * are considered only when IS_BUTTON is true and the first knockout fixture is not yet
     * scheduled, and otherwise all three are hidden.
     */
    private fun handleActionButton() {
        val noOfTeams = leagueFixtureViewModel.leagueFixtures.value?.XSCData?.NO_OF_TEAMS!!
        val knockOutMatchCount = leagueFixtureViewModel.knockOutFixtures.value?.size
        val isMatchScheduled = leagueFixtureViewModel.knockOutFixtures.value?.get(0)?.MATCH_SCHEDULED
        if (leagueFixtureViewModel.leagueFixtures.value!!.XSCData.IS_BUTTON && !isMatchScheduled!!) {
            if (!leagueFixtureViewModel.leagueFixtures.value!!.XSCData.IS_KNOCKOUT_TEAMS)
                // If knockout teams do not exist yet, a single-match level, the final, is
                // requested automatically, and its FixtureUpdate success refetches the fixtures.
                addKnockOut(1)
            // The team count caps the deepest level offered: 4–7 teams allow semis, 8–15 allow
            // quarters and 16 or more allow pre-quarters. For example, 12 teams with 3 knockout
            // matches show only Add Quarter Final.
            if (noOfTeams in 4..7) {
                // knockOutMatchCount is the number of knockout matches so far. 1 is the final
                // alone, 3 is semis plus final (2+1), and 7 is quarters, semis and final (4+2+1).
                // Each button adds the next bigger level.
                if (knockOutMatchCount != null && knockOutMatchCount == 1) {
                    binding.addSemiFinal.visibility = View.VISIBLE
                } else
                    binding.addSemiFinal.visibility = View.GONE
            } else if (noOfTeams in 8..15) {
                if (knockOutMatchCount != null && knockOutMatchCount == 1) {
                    binding.addQuarterFinal.visibility = View.VISIBLE
                    binding.addSemiFinal.visibility = View.VISIBLE
                } else if (knockOutMatchCount != null && knockOutMatchCount == 3) {
                    binding.addQuarterFinal.visibility = View.VISIBLE
                    binding.addSemiFinal.visibility = View.GONE
                } else {
                    binding.addQuarterFinal.visibility = View.GONE
                    binding.addSemiFinal.visibility = View.GONE
                }
            } else if (noOfTeams >= 16) {
                if (knockOutMatchCount != null && knockOutMatchCount == 1) {
                    binding.addQuarterFinal.visibility = View.VISIBLE
                    binding.addSemiFinal.visibility = View.VISIBLE
                    binding.addPreQuarterFinal.visibility = View.VISIBLE
                } else if (knockOutMatchCount != null && knockOutMatchCount == 3) {
                    binding.addPreQuarterFinal.visibility = View.VISIBLE
                    binding.addQuarterFinal.visibility = View.VISIBLE
                    binding.addSemiFinal.visibility = View.GONE
                } else if (knockOutMatchCount != null && knockOutMatchCount == 7) {
                    binding.addPreQuarterFinal.visibility = View.VISIBLE
                    binding.addQuarterFinal.visibility = View.GONE
                    binding.addSemiFinal.visibility = View.GONE
                } else {
                    binding.addPreQuarterFinal.visibility = View.GONE
                    binding.addQuarterFinal.visibility = View.GONE
                    binding.addSemiFinal.visibility = View.GONE
                }
            }
            // Returns so that the hide-all block below applies only when the button conditions
            // fail.
            return
        }
        binding.addPreQuarterFinal.visibility = View.GONE
        binding.addQuarterFinal.visibility = View.GONE
        binding.addSemiFinal.visibility = View.GONE
    }

    private fun setUpRecyclerView() {
        binding.leagueRecycler.layoutManager = LinearLayoutManager(context)
        // The admin flag is read once, when the view is set up, from the current tournamentInfo.
        adapter.setIsAdmin(viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ADMIN == true || viewModel.tournamentInfo.value?.XSCData?.INFO_TAB?.IS_ORGANIZER == true)
        binding.leagueRecycler.adapter = adapter

        binding.knockoutRecycler.layoutManager = LinearLayoutManager(context)
        binding.knockoutRecycler.adapter = knockOutAdapter
    }

    private fun openPopupForGroupName(tournamentGroupId: String, groupName: String) {
        val builder = AlertDialog.Builder(context)
        val dialogBinding = EditNameDialogLayoutBinding.inflate(layoutInflater)
        val alertDialog: AlertDialog = builder.create()
        // The window exists once create() has run. A transparent background lets the custom
        // layout's own shape show.
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.header.text = context?.resources?.getString(R.string.update_group_name)
        dialogBinding.newName.setText(groupName)
        dialogBinding.btnUpdate.setOnClickListener {
            // An empty name keeps the dialog open with a snackbar. Only emptiness is checked, so a
            // name made only of spaces is sent.
            if(dialogBinding.newName.text.toString().isNotEmpty()){
                updateGroupName(tournamentGroupId, dialogBinding.newName.text.toString())
                alertDialog.dismiss()
            } else
                Utils.showSnackBar(binding.root, "Enter a new group name to continue")
        }
        dialogBinding.cancel.setOnClickListener { alertDialog.dismiss() }
        alertDialog.setView(dialogBinding.root)
        alertDialog.show()
        alertDialog.setCancelable(true)
        alertDialog.window!!.setBackgroundDrawable(null)
    }

    private fun onItemClick(fixtureData: FixtureData) {
        // Completed, live or drawn matches with a positive MATCH_ID open match details for
        // everyone. An INITIATED match opens details only for users who are not admins or
        // organizers, so for those two roles it falls through to scheduling.
        if((fixtureData.MATCH_STATUS.equals("COMPLETED", true)
            || fixtureData.MATCH_STATUS.equals("LIVE", true)
            || fixtureData.MATCH_STATUS.equals("DRAW", true)
            || (fixtureData.MATCH_STATUS.equals("INITIATED",true)
                    && !(viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN
                    || viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ORGANIZER)))
            && fixtureData.MATCH_ID > 0)
        {
            Utils.openMatchDetails(requireContext(), fixtureData.MATCH_ID, "")
        }
        else if (viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN
            || viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ORGANIZER)
        {
            // A TEAM_ID of "0" marks a slot with no team, and both slots must be filled before
            // scheduling. The messages below tell an entry level apart from a later level still
            // waiting on results.
            if (fixtureData.TEAMS[0].TEAM_ID != "0" && fixtureData.TEAMS[1].TEAM_ID != "0") {
                // A LIVE match reaches this branch only when its MATCH_ID is not positive, and it
                // is not rescheduled.
                if (fixtureData.MATCH_STATUS.equals("LIVE", true))
                    Utils.showSnackBar(binding.root, "Match is live")
                else
                    scheduleTournamentMatch(fixtureData)
            } else {
                if (fixtureData.fixtureLevel.equals("ENTRY_LEVEL", true))
                    Utils.showSnackBar(binding.root, "Invite or add team in your tournament")
                else
                    Utils.showSnackBar(binding.root, "Previous level is incomplete")
            }
        } else {
            Utils.showSnackBar(binding.root,"Not Scheduled")
        }
    }

    private fun removeLevel(fixtureData: FixtureData) {
        // Removing a level requests the next smaller match count. For example, removing Q-FINAL
        // sends 2, which leaves semis and the final. Any other level name does nothing.
        when (fixtureData.fixtureLevel) {
            "PRE Q-FINAL" -> {
                addKnockOut(4)
            }
            "Q-FINAL" -> {
                addKnockOut(2)
            }
            "S-FINAL" -> {
                addKnockOut(1)
            }
        }
    }

    private fun scheduleTournamentMatch(fixtureData: FixtureData) {
        // No dialog opens while tournamentId is null.
        viewModel.tournamentId?.let {
            val bottomSheet = TournamentMatchScheduleDialogFragment.newInstance(it, "League", fixtureData)
            bottomSheet.show(childFragmentManager, "fixture")
        }
    }

    /**
     * Called by the schedule dialog once a match is scheduled, and refetches so that the new
     * schedule appears in the lists.
     */
    override fun matchScheduled() {
        getLeagueFixtureFromApi()
    }
}
