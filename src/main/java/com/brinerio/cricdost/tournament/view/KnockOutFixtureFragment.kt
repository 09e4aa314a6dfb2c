/*
 * Shows a tournament's knockout fixtures in a list and decides what tapping a fixture does. The
 * fixture-scoped view model fetches the fixtures once per view model and pushes them to the
 * adapter through LiveData. The activity-scoped view model supplies the device key, the tournament
 * id and the tournament info that the tap logic reads. Depending on match status and whether the
 * user is admin or organizer, a tap opens match details, shows a snackbar or opens the scheduling
 * dialog. The dialog's matchScheduled callback then refetches the fixtures.
 */
package com.brinerio.cricdost.tournament.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.adapters.FixtureAdapter
import com.brinerio.cricdost.tournament.data.FixtureData
import com.brinerio.cricdost.tournament.databinding.FragmentKnockOutFixtureBinding
import com.brinerio.cricdost.tournament.viewmodel.KnockOutFixtureViewModel
import com.brinerio.cricdost.tournament.viewmodel.KnockOutFixtureViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

class KnockOutFixtureFragment : Fragment(),
    TournamentMatchScheduleDialogFragment.OnFragmentInteractionListener {

    private var _binding: FragmentKnockOutFixtureBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so the tournament id, device key and info are shared with other
     * screens of the same activity.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels {
        TournamentDetailViewModelProviderFactory(requireActivity().application, repository)
    }
    private val knockOutFixtureViewModel: KnockOutFixtureViewModel by viewModels {
        KnockOutFixtureViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * The adapter is a field and outlives the view, so the list it holds survives view recreation;
     * the second callback does nothing.
     */
    val adapter = FixtureAdapter({ _, fixtureData ->
        onItemClick(fixtureData)
    }, {})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKnockOutFixtureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is cleared before the binding is dropped so that the old RecyclerView no
        // longer refers to this long-lived adapter.
        binding.matchFixturesRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpAdapters()
        observeResponse()
        handleClickEvents()

        // The fetch runs only while the view model has no list yet, so a recreated view reuses the
        // cached fixtures.
        if (knockOutFixtureViewModel.knockOutFixtures.value == null) {
            //make network api call
            getFixtureFromApi()
        }
    }

    private fun getFixtureFromApi() {
        // subAction is a JSON string nested as one value inside the flat form map below.
        val subAction = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("TOURNAMENT_ID", viewModel.tournamentId)
        }.toString()

        val payload = mutableMapOf<String, String>().apply {
            put("mod", "Tournament")
            put("actionType", "view-tournament-fixtures")
            put("subAction", subAction)
        }
        knockOutFixtureViewModel.makeApiCall(payload)
    }

    private fun observeResponse() {
        // Bound to the view lifecycle, so updates stop after onDestroyView and never reach a
        // cleared binding.
        knockOutFixtureViewModel.knockOutFixtures.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        knockOutFixtureViewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                when (it) {
                    is Resource.Success -> {}
                    is Resource.Error -> {}
                    is Resource.Loading -> {}
                }
            }
        }
    }

    private fun setUpAdapters() {
        binding.apply {
            matchFixturesRecycler.layoutManager = LinearLayoutManager(context)
            matchFixturesRecycler.adapter = adapter
        }
    }

    private fun handleClickEvents() {

    }

    private fun onItemClick(fixtureData: FixtureData) {
        // Example: a COMPLETED fixture with MATCH_ID 12 opens details, as does an INITIATED one
        // for a user who is neither admin nor organizer; any fixture with MATCH_ID 0 falls
        // through. tournamentInfo must already be loaded, or the `!!` throws.
        if (
            ((fixtureData.MATCH_STATUS.equals("COMPLETED", true) ||
                    fixtureData.MATCH_STATUS.equals("LIVE", true) ||
                    fixtureData.MATCH_STATUS.equals("DRAW", true)) ||
            ((fixtureData.MATCH_STATUS.equals(
                "INITIATED",
                true
            )) && !(viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN ||
                    viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ORGANIZER))) &&
            fixtureData.MATCH_ID > 0
        ) {
            Utils.openMatchDetails(requireContext(), fixtureData.MATCH_ID, "")
        } else if ((viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN ||
                    viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ORGANIZER)
        ) {
            // A TEAM_ID of "0" marks an empty slot; TEAMS must hold at least two entries or this
            // indexing throws.
            if (fixtureData.TEAMS[0].TEAM_ID == "0" || fixtureData.TEAMS[1].TEAM_ID == "0") {
                if (fixtureData.fixtureLevel.equals(
                        "ENTRY_LEVEL",
                        true
                    )
                ) {
                    Utils.showSnackBar(binding.root, "Invite or add team in your tournament")
                } else {
                    Utils.showSnackBar(binding.root, "Previous level is incomplete")
                }
            } else {
                // A LIVE match reaches this point only when its MATCH_ID is not positive, because
                // positive ids were already routed to match details above.
                if (fixtureData.MATCH_STATUS.equals("LIVE", true))
                    Utils.showSnackBar(binding.root, "Match is live")
                else
                    scheduleTournamentMatch(fixtureData)
            }
        } else {
            Utils.showSnackBar(binding.root, "Not Scheduled")
        }
    }

    private fun scheduleTournamentMatch(fixtureData: FixtureData) {
        // If tournamentId is null, no dialog is created and the tap does nothing.
        val tournamentMatchScheduleFragment =
            viewModel.tournamentId?.let {
                TournamentMatchScheduleDialogFragment
                    .newInstance(tournamentId = it, "KnockOut", fixtureData)
            }
        tournamentMatchScheduleFragment?.show(childFragmentManager, "fixture")
    }

    /**
     * Called by the scheduling dialog; the refetch replaces the list through the observer in
     * observeResponse.
     */
    override fun matchScheduled() {
        //refresh the fixtures.
        getFixtureFromApi()
    }
}
