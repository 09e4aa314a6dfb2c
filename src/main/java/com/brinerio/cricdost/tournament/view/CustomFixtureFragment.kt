/*
 * Shows a tournament's custom fixtures in two lists, league and knockout, and lets an admin or
 * organizer add a knockout round and schedule matches. Fixtures come from a
 * "get-custom-tournament-fixtures-new" request through CustomFixtureViewModel. League fixtures are
 * padded to two team slots before they reach the adapter, while knockout fixtures are shown as
 * delivered. Adding a round sets apiType to "FixtureUpdate", and its success triggers a refetch.
 * Scheduling opens TournamentMatchScheduleDialogFragment as a child, which calls matchScheduled
 * afterwards to refetch. The progress bar follows the Loading, Success and Error events of
 * xscResponse.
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
import com.brinerio.cricdost.tournament.data.FixtureData
import com.brinerio.cricdost.tournament.databinding.AddRoundDialogLayoutBinding
import com.brinerio.cricdost.tournament.databinding.FragmentCustomFixtureBinding
import com.brinerio.cricdost.tournament.viewmodel.CustomFixtureViewModel
import com.brinerio.cricdost.tournament.viewmodel.CustomFixtureViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONException
import org.json.JSONObject

/**
 * Argument keys for newInstance; onCreate reads the same keys as literal strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CustomFixtureFragment : Fragment(),
    TournamentMatchScheduleDialogFragment.OnFragmentInteractionListener {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentCustomFixtureBinding? = null
    private val binding get() = _binding!!

    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * Shared with the activity for the device key, tournament id and the admin and organizer flags
     * in tournamentInfo.
     */
    private val viewModel: TournamentDetailViewModel
            by activityViewModels<TournamentDetailViewModel>() {
        TournamentDetailViewModelProviderFactory(requireActivity().application,repository)
    }

    private val customFixtureViewModel: CustomFixtureViewModel
            by viewModels<CustomFixtureViewModel>() {
        CustomFixtureViewModelProviderFactory(requireActivity().application,repository)
    }

    /**
     * League and knockout adapters share one tap handler, onItemClick, and the second callback
     * does nothing. The position argument is ignored.
     */
    private val adapter: FixtureAdapter = FixtureAdapter(
        { _: Int, fixtureData: FixtureData ->
            onItemClick(fixtureData)
        },
        { _: FixtureData ->

        })

    private val knockOutAdapter = FixtureAdapter(
        { _: Int, fixtureData: FixtureData ->
            onItemClick(fixtureData)
        },
        { _: FixtureData ->

        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
            _binding = FragmentCustomFixtureBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        observeResponse()

        handleClickEvents()

        // Fetches only when nothing is cached, so returning to the view reuses the view model's
        // last fixtures.
        if (customFixtureViewModel.customFixtures.value == null) {
            getCustomFixtureFromApi()
        }
    }

    /**
     * Adapters are cleared before _binding is nulled, since binding throws once it is null.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        binding.knockoutRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }


    private fun handleClickEvents() {

        binding.addRound.setOnClickListener {

            openPopupForAddingRound()

        }

        // Swallows taps so views under the progress bar can't be clicked
        binding.progressBar.setOnClickListener {

        }

    }

    private fun getCustomFixtureFromApi() {
        val jsonObject = JSONObject()
        jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
        jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        val subAction = jsonObject.toString()
        customFixtureViewModel.apiType = "CustomFixture"
        val map: Map<String, String> =
            mapOf(
                "mod" to "Tournament",
                "actionType" to "get-custom-tournament-fixtures-new",
                "subAction" to subAction
            )
        customFixtureViewModel.makeApiCall(map)
    }

    /**
     * Sends a new knockout round built from the dialog's inputs. The next level comes from the
     * cached fixtures; if none are loaded, JSONObject.put with a null value leaves
     * TOURNAMENT_LEVEL out.
     */
    private fun addRoundApi(
        levelName: String,
        noOfMatches: String,
        isFinal: Boolean
    ) {

        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            jsonObject.put(
                "TOURNAMENT_LEVEL",
                customFixtureViewModel.customFixtures.value?.XSCData?.TOURNAMENT_NEXT_LEVEL
            )

            // The final-round checkbox is sent as 1 or 0 rather than a boolean.
            if (isFinal) {
                jsonObject.put("FINAL_LEVEL", 1)
            } else {
                jsonObject.put("FINAL_LEVEL", 0)
            }
            jsonObject.put("LEVEL_NAME", levelName)
            // The match count is sent as the raw text typed in the dialog, with no numeric check
            // here.
            jsonObject.put("NO_OF_MATCHES", noOfMatches)
            jsonObject.put("LEVEL_ID", "")
        } catch (e: JSONException) {
            // A JSON failure is only printed; the request still goes out with whatever fields were
            // added.
            e.printStackTrace()
        }
        val subAction = jsonObject.toString()
        // "FixtureUpdate" makes the success handler refetch the fixtures instead of hiding the
        // progress bar.
        customFixtureViewModel.apiType = "FixtureUpdate"
        val map: Map<String, String> =
            mapOf(
                "mod" to "Tournament",
                "actionType" to "add-tournament-knockout-stage",
                "subAction" to subAction
            )
        customFixtureViewModel.makeApiCall(map)
    }

    private fun setUpRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.knockoutRecycler.layoutManager = LinearLayoutManager(context)
        binding.knockoutRecycler.adapter = knockOutAdapter
    }

    private fun observeResponse() {
        //Listener for the league fixtures
        customFixtureViewModel.customFixtures.observe(viewLifecycleOwner, { data ->
            val customList = arrayListOf<FixtureData>()
            // Changes the delivered items in place: their level fields are blanked and missing
            // teams are filled with placeholders. With no teams, "Team A" and "Team B" are added;
            // with one team, only "Team B" is added. Because the cached objects keep these
            // changes, a replay after view recreation already sees two teams and adds nothing
            // more.
            for (item in data.XSCData.LEAGUE_FIXTURES) {
                item.levelName = ""
                item.fixtureLevel = ""
                if (item.TEAMS.isEmpty()) {
                    item.TEAMS.add(
                        FixtureData.Teams(
                            "",
                            "0",
                            "0",
                            "",
                            "Team A",
                            "0"
                        )
                    )
                    item.TEAMS.add(
                        FixtureData.Teams(
                            "",
                            "0",
                            "0",
                            "",
                            "Team B",
                            "0"
                        )
                    )
                } else if (item.TEAMS.size == 1) {
                    item.TEAMS.add(
                        FixtureData.Teams(
                            "",
                            "0",
                            "0",
                            "",
                            "Team B",
                            "0"
                        )
                    )
                }
                customList.add(item)
            }
            // The server's IS_BUTTON flag decides whether the add-round button is shown.
            if (data.XSCData.IS_BUTTON) {
                binding.addRound.visibility = View.VISIBLE
            } else {
                binding.addRound.visibility = View.GONE
            }
            adapter.submitList(customList)
        })

        customFixtureViewModel.knockOutFixtures.observe(viewLifecycleOwner, {
            knockOutAdapter.submitList(it)
        })


        //XSC Response
        customFixtureViewModel.xscResponse.observe(viewLifecycleOwner, { event ->
            when (event.getContentIfNotHandled()) {
                is Resource.Success<*> -> {
                    // After a round is added, the progress bar stays visible until the follow-up
                    // fetch, which sets apiType to "CustomFixture", succeeds and hides it.
                    if (customFixtureViewModel.apiType.equals("FixtureUpdate", true)) {

                        getCustomFixtureFromApi()

                    } else {
                        binding.progressBar.visibility = View.GONE

                    }
                }
                is Resource.Error<*> -> {
                    binding.progressBar.visibility = View.GONE
                }
                is Resource.Loading<*> -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        })
    }

    private fun onItemClick(fixtureData: FixtureData) {

        // Finished, live and drawn matches, and initiated matches for users who are neither admin
        // nor organizer, open match details. This happens only when MATCH_ID is positive;
        // otherwise the checks below run. For example, a COMPLETED fixture with MATCH_ID 0 opens
        // the scheduling dialog for an admin. tournamentInfo must already be loaded, or the !!
        // throws.
        if (fixtureData.MATCH_STATUS.equals("COMPLETED", true) ||
            fixtureData.MATCH_STATUS.equals("LIVE", true)
            || fixtureData.MATCH_STATUS.equals("DRAW", true) ||
            (fixtureData.MATCH_STATUS.equals("INITIATED", true)
                    && !viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN
                    && !viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ORGANIZER)
        ) {
            if (fixtureData.MATCH_ID > 0) {
                Utils.openMatchDetails(requireContext(), fixtureData.MATCH_ID, "")
                return
            }
        }

        // Users who are neither admin nor organizer see a notice here instead of the scheduler.
        if (!viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ADMIN &&
            !viewModel.tournamentInfo.value!!.XSCData.INFO_TAB.IS_ORGANIZER
        ) {
            Utils.showSnackBar(binding.root, "Not Scheduled")
            return
        }

        scheduleTournamentMatch(fixtureData)

    }

    private fun scheduleTournamentMatch(
        fixtureData: FixtureData
    ) {
        // With a null tournament id, no dialog is shown. The fixtures' start and end dates must be
        // loaded, or the !! throws.
        val fragment = viewModel.tournamentId?.let {
            TournamentMatchScheduleDialogFragment.newInstance(
                it,
                "Custom",
                fixtureData,
                customFixtureViewModel.customFixtures.value?.XSCData?.START_DATE_UTC!!,
                customFixtureViewModel.customFixtures.value?.XSCData?.END_DATE_UTC!!
            )
        }
        // Shown with childFragmentManager, so the dialog can reach this fragment through
        // OnFragmentInteractionListener.
        fragment?.show(
            childFragmentManager,
            "fixture"
        )
    }


    /**
     * Called by the schedule dialog once a match is saved, so the list reloads with the new
     * schedule.
     */
    override fun matchScheduled() {
        getCustomFixtureFromApi()
    }


    private fun openPopupForAddingRound() {
        val builder = AlertDialog.Builder(context)
        val dialogBinding = AddRoundDialogLayoutBinding.inflate(layoutInflater)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.header.text = context?.resources?.getString(R.string.add_round_title)
        // Checks the level name first, then the match count, and shows one notice at a time. The
        // dialog stays open until both are filled, then sends addRoundApi and closes.
        dialogBinding.btnAdd.setOnClickListener {
            if (dialogBinding.levelName.text.toString().isEmpty()) {
                Utils.showSnackBar(
                    binding.root,
                    "Enter level name"
                )
            } else if (dialogBinding.matchCount.text.toString().isEmpty()) {
                Utils.showSnackBar(
                    binding.root,
                    "Enter number of match"
                )
            } else {
                addRoundApi(
                    dialogBinding.levelName.text.toString(), dialogBinding.matchCount.text.toString(),
                    dialogBinding.isFinal.isChecked
                )
                dialog.dismiss()
            }
        }
        dialogBinding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(dialogBinding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CustomFixtureFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                CustomFixtureFragment().apply {
                // Stored in the arguments bundle so onCreate can read them again after the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
