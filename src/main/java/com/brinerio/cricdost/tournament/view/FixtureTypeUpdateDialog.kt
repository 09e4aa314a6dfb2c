/*
 * A dialog for editing a tournament's fixture setup: the fixture type, team, group and match
 * counts, players per team, overs and ball type. When it opens, it fills spinners and text fields
 * from the tournament info already held by the shared activity-scoped view model. A type spinner
 * shows one of three layouts: knockout, league or custom. On update, the fields of the visible
 * layout are checked in order, and the values are copied into a dialog-scoped
 * CreateTournamentViewModel. They are then sent as a JSON payload through the shared view model's
 * makeApiCall before the dialog closes.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.tournament.databinding.FragmentFixtureTypeUpdateDialogBinding
import com.brinerio.cricdost.tournament.viewmodel.CreateTournamentViewModel
import com.brinerio.cricdost.tournament.viewmodel.CreateTournamentViewModelProviderFactory
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModel
import com.brinerio.cricdost.tournament.viewmodel.TournamentDetailViewModelProviderFactory
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Builds its content in onCreateDialog instead of onCreateView, so every view setup happens while
 * the AlertDialog is being built.
 */
class FixtureTypeUpdateDialog : DialogFragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set by onCreateDialog; reading binding before that throws because of the non-null assertion.
     */
    private var _binding: FragmentFixtureTypeUpdateDialogBinding? = null
    private val binding get() = _binding!!

    private val repository by lazy { AppRepository() }

    /**
     * Scoped to the activity, so it shares the loaded tournament info, device key and tournament
     * id with the screen that opened the dialog, and it receives the update request.
     */
    private val viewModel: TournamentDetailViewModel by activityViewModels() {
        TournamentDetailViewModelProviderFactory(
            requireActivity().application, repository
        )
    }
    /**
     * Scoped to this dialog and used as a scratch holder for the values being edited, so its
     * counts start fresh each time the dialog is created.
     */
    private val createTournamentViewModel by viewModels<CreateTournamentViewModel>() {
        CreateTournamentViewModelProviderFactory(
            requireActivity().application, repository
        )
    }

    /**
     * Both adapters are assigned in initSpinners and later read by bindDataWithView to turn stored
     * counts into spinner positions; the group adapter is replaced each time the team count
     * changes.
     */
    private lateinit var knockoutTeamCountAdapter: ArrayAdapter<String>
    private lateinit var groupSpinnerAdapter: ArrayAdapter<String>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentFixtureTypeUpdateDialogBinding.inflate(layoutInflater)
        val view: View = binding.root

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)

        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Must run before bindDataWithView, which reads the lateinit adapters created here and
        // would throw if they were unset.
        initSpinners()

        // Prefilling happens only when the shared view model already holds tournament info with
        // XSCData; otherwise every field keeps its default.
        val tournamentInfoData = viewModel.tournamentInfo.value
        tournamentInfoData?.let {
            it.XSCData?.let { it1 ->
                bindDataWithView(it1)
            }
        }

        // Attached after prefilling, so the setText calls in bindDataWithView do not reach these
        // watchers; bindDataWithView calls teamCountChanged itself for that reason.
        setUpTextChangeListener()
        handleClickEvents()
        return alertDialog
    }

    private fun handleClickEvents() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.update.setOnClickListener {
            submitData()
        }
    }

    /**
     * Maps the stored fixture type and counts onto the widgets; the keyword checks run in the
     * order knockout, league, custom, and a type containing none of them leaves the type spinner
     * unchanged.
     */
    private fun bindDataWithView(tournamentInfo: TournamentInfoData.XscData) {
        val knockout = tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE.contains("KnockOut", true)
        when {
            knockout -> {
                binding.tournamentTypeSpinner.setSelection(0)
            }
            tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE.contains("League", true) -> {
                binding.tournamentTypeSpinner.setSelection(1)
            }
            tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE.contains("Custom", true) -> {
                binding.tournamentTypeSpinner.setSelection(2)
            }
        }

        // Players, teams and overs are parsed directly; matches and groups are read only when
        // non-empty, so an empty stored value leaves the view model's current value in place.
        createTournamentViewModel.playersPerTeam = tournamentInfo.INFO_TAB.PLAYERS_PER_TEAM.toInt()
        createTournamentViewModel.numberOfTeams = tournamentInfo.INFO_TAB.NO_OF_TEAMS.toInt()

        if (tournamentInfo.INFO_TAB.NO_OF_MATCHES.isNotEmpty()) {
            createTournamentViewModel.numberOfMatches =
                tournamentInfo.INFO_TAB.NO_OF_MATCHES.toInt()
        }
        if (tournamentInfo.INFO_TAB.NO_OF_GROUPS.isNotEmpty()) {
            createTournamentViewModel.numberOfGroups = tournamentInfo.INFO_TAB.NO_OF_GROUPS.toInt()
        }

        createTournamentViewModel.overs = tournamentInfo.INFO_TAB.NO_OF_OVERS.toInt()


        // Fills only the layout that matches the stored type, using the counts just copied into
        // the view model.
        when {
            tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE.contains("KnockOut", true) -> {

                binding.noOfTeamsKnockout.setSelection(
                    knockoutTeamCountAdapter.getPosition(
                        createTournamentViewModel.numberOfTeams.toString()
                    )
                )
                // The player list is "Select" followed by 5 to 15, so a count of v sits at index v
                // - 4; for example, 11 players selects index 7.
                binding.playerPerTeamKnockout.setSelection(createTournamentViewModel.playersPerTeam - 4)
                binding.oversCountKnockout.setText(createTournamentViewModel.overs.toString())

            }
            tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE.contains("League", true) -> {
                binding.numberOfTeamsLeague.setText(createTournamentViewModel.numberOfTeams.toString())
                // Rebuilds the group spinner for this team count before a group is selected;
                // otherwise the list would hold only "Select" and getPosition would return -1 for
                // the stored group count.
                teamCountChanged(binding.numberOfTeamsLeague.text)
                binding.numberOfGroupsLeague.setSelection(
                    groupSpinnerAdapter.getPosition(
                        createTournamentViewModel.numberOfGroups.toString()
                    )
                )
                binding.playerPerTeamLeague.setSelection(createTournamentViewModel.playersPerTeam - 4)
                binding.overCountLeague.setText(createTournamentViewModel.overs.toString())
            }
            tournamentInfo.INFO_TAB.MATCH_FIXTURE_TYPE.contains("Custom", true) -> {
                binding.numberOfTeamsCustom.setText(createTournamentViewModel.numberOfTeams.toString())
                teamCountChanged(binding.numberOfTeamsCustom.text)
                binding.numberOfGroupsCustom.setSelection(
                    groupSpinnerAdapter.getPosition(
                        createTournamentViewModel.numberOfGroups.toString()
                    )
                )
                binding.matchCountCustom.setText(createTournamentViewModel.numberOfMatches.toString())
                binding.playersPerTeamCustom.setSelection(createTournamentViewModel.playersPerTeam - 4)
                binding.overCountCustom.setText(createTournamentViewModel.overs.toString())
            }
        }

        // Matched by the exact ball type text against the adapter's current entries.
        binding.ballTypeSpinner.setSelection(
            ballTypeAdapter.getPosition(
                tournamentInfo.INFO_TAB.BALL_TYPE
            )
        )

    }


    /**
     * Sets up the type spinner's layout switching and fills the ball, player, knockout-team and
     * initially empty group spinners.
     */
    private fun initSpinners() {
        binding.tournamentTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selected text becomes the fixture type sent to the server, and it drives
                    // the branch chosen in submitData.
                    createTournamentViewModel.tournamentType =
                        binding.tournamentTypeSpinner.selectedItem.toString()

                    if (createTournamentViewModel.tournamentType.equals("Knockout", true)) {
                        binding.knockoutLayout.visibility = View.VISIBLE
                        binding.leagueLayout.visibility = View.GONE
                        binding.customLayout.visibility = View.GONE
                    } else if (createTournamentViewModel.tournamentType.equals("League", true)) {
                        binding.knockoutLayout.visibility = View.GONE
                        binding.leagueLayout.visibility = View.VISIBLE
                        binding.customLayout.visibility = View.GONE
                    } else if (createTournamentViewModel.tournamentType.equals("Custom", true)) {
                        binding.knockoutLayout.visibility = View.GONE
                        binding.leagueLayout.visibility = View.GONE
                        binding.customLayout.visibility = View.VISIBLE
                    }

                    // Each type selection clears the counts held in the view model; submitData
                    // reads them again from the visible widgets, so nothing carries over from
                    // another layout.
                    createTournamentViewModel.playersPerTeam = 0
                    createTournamentViewModel.numberOfTeams = 0
                    createTournamentViewModel.numberOfMatches = 0
                    createTournamentViewModel.numberOfGroups = 0
                    createTournamentViewModel.overs = 0
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        setBallTypeSpinner()
        setPlayerCountSpinner()
        setKnockOutTeamSpinner()

        // With a maximum of 0, the group list holds only "Select" until a team count is entered.
        setUpGroupSpinner(0)
    }

    /**
     * Rebuilds the shared group adapter with "Select" plus the powers of two up to maxGroup; for
     * example, 4 gives Select, 1, 2, 4 and 0 gives only Select. Replacing the adapter resets both
     * group spinners' selection.
     */
    private fun setUpGroupSpinner(maxGroup: Int) {
        val groupCount = ArrayList<String>()
        groupCount.clear()
        groupCount.add("Select")
        // Powers of two up to maxGroup
        var initialCount = 1
        while (initialCount <= maxGroup) {
            groupCount.add("$initialCount")
            initialCount *= 2
        }
        groupSpinnerAdapter =
            ArrayAdapter<String>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                groupCount
            )
        groupSpinnerAdapter.setDropDownViewResource(R.layout.textview_item_center)
        binding.numberOfGroupsLeague.setAdapter(groupSpinnerAdapter)
        binding.numberOfGroupsCustom.setAdapter(groupSpinnerAdapter)
    }

    /**
     * Checks the ball type first, then the visible layout's fields one at a time; only the first
     * failing rule shows a snackbar, and the request is sent only when every check passes.
     */
    private fun submitData() {
        // Position 0 is the "Select ball type" placeholder added in setBallTypeSpinner.
        if (binding.ballTypeSpinner.selectedItemPosition == 0) {
            Utils.showSnackBar(binding.root, "Select ball type")
        } else {
            // Compared ignoring case, so "Knockout" matches whatever case the type spinner's entry
            // uses.
            if (createTournamentViewModel.tournamentType.equals("Knockout", true)) {
                when {
                    binding.noOfTeamsKnockout.selectedItem.toString()
                        .equals("Select", true) -> {
                        Utils.showSnackBar(binding.root, "Select number of teams")
                    }

                    binding.playerPerTeamKnockout.selectedItem.toString()
                        .equals("Select", true) -> {
                        Utils.showSnackBar(binding.root, "Select number of players")
                    }
                    // An empty field or a value below 1 is rejected; for example, "0" overs gives
                    // the "Enter number of overs" message.
                    binding.oversCountKnockout.text.toString().isEmpty() ||
                            binding.oversCountKnockout.text.toString().toInt() < 1 -> {
                        Utils.showSnackBar(binding.root, "Enter number of overs")
                    }
                    else -> {
                        createTournamentViewModel.numberOfTeams =
                            binding.noOfTeamsKnockout.selectedItem.toString().toInt()
                        createTournamentViewModel.playersPerTeam =
                            binding.playerPerTeamKnockout.selectedItem.toString().toInt()
                        createTournamentViewModel.overs =
                            binding.oversCountKnockout.text.toString().toInt()
                        // Knockout has no groups or set match count; zero makes prepareForApiCall
                        // leave these keys out of the payload.
                        createTournamentViewModel.numberOfGroups = 0
                        createTournamentViewModel.numberOfMatches = 0
                        prepareForApiCall()
                    }

                }
            } else if (createTournamentViewModel.tournamentType.equals("League", true)) {
                // A league needs at least two teams, a group choice other than "Select", a player
                // count and at least one over.
                when {
                    binding.numberOfTeamsLeague.text.toString().isEmpty() ||
                            binding.numberOfTeamsLeague.text.toString().toInt() < 2 -> {
                        Utils.showSnackBar(binding.root, "Enter number of teams")
                    }

                    binding.numberOfGroupsLeague.selectedItemPosition == 0 -> {
                        Utils.showSnackBar(binding.root, "Select number of groups")
                    }

                    binding.playerPerTeamLeague.selectedItemPosition == 0 -> {
                        Utils.showSnackBar(binding.root, "Select number of players")
                    }

                    binding.overCountLeague.text.toString().isEmpty() ||
                            binding.overCountLeague.text.toString().toInt() < 1 -> {
                        Utils.showSnackBar(binding.root, "Enter number of overs")
                    }

                    else -> {
                        createTournamentViewModel.numberOfTeams =
                            binding.numberOfTeamsLeague.text.toString().toInt()
                        createTournamentViewModel.playersPerTeam =
                            binding.playerPerTeamLeague.selectedItem.toString().toInt()
                        createTournamentViewModel.overs =
                            binding.overCountLeague.text.toString().toInt()
                        createTournamentViewModel.numberOfGroups =
                            binding.numberOfGroupsLeague.selectedItem.toString().toInt()
                        createTournamentViewModel.numberOfMatches = 0
                        prepareForApiCall()
                    }

                }
            } else {
                // This branch handles Custom and any type other than Knockout or League, and it
                // also asks for a match count of at least 1.
                when {
                    binding.numberOfTeamsCustom.text.toString().isEmpty() ||
                            binding.numberOfTeamsCustom.text.toString().toInt() < 2 -> {
                        Utils.showSnackBar(binding.root, "Enter number of teams")
                    }

                    binding.numberOfGroupsCustom.selectedItemPosition == 0 -> {
                        Utils.showSnackBar(binding.root, "Select number of groups")
                    }

                    binding.matchCountCustom.text.toString().isEmpty() ||
                            binding.matchCountCustom.text.toString().toInt() < 1 -> {
                        Utils.showSnackBar(binding.root, "Enter number of matches")
                    }

                    binding.playersPerTeamCustom.selectedItemPosition == 0 -> {
                        Utils.showSnackBar(binding.root, "Select number of players")
                    }

                    binding.overCountCustom.text.toString().isEmpty() ||
                            binding.overCountCustom.text.toString().toInt() < 1 -> {
                        Utils.showSnackBar(binding.root, "Enter number of overs")
                    }

                    else -> {
                        createTournamentViewModel.numberOfTeams =
                            binding.numberOfTeamsCustom.text.toString().toInt()
                        createTournamentViewModel.playersPerTeam =
                            binding.playersPerTeamCustom.selectedItem.toString().toInt()
                        createTournamentViewModel.overs =
                            binding.overCountCustom.text.toString().toInt()
                        createTournamentViewModel.numberOfGroups =
                            binding.numberOfGroupsCustom.selectedItem.toString().toInt()
                        createTournamentViewModel.numberOfMatches =
                            binding.matchCountCustom.text.toString().toInt()
                        prepareForApiCall()
                    }
                }
            }
        }
    }


    /**
     * Builds the update payload from the view model values. Groups and matches are written only
     * when non-zero, so a knockout payload has neither key and a league payload has no
     * NO_OF_MATCHES. The payload is sent as the subAction string of a Tournament module request.
     */
    private fun prepareForApiCall() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
            jsonObject.put("MATCH_FIXTURE_TYPE", createTournamentViewModel.tournamentType)
            jsonObject.put("NO_OF_TEAMS", createTournamentViewModel.numberOfTeams)
            if (createTournamentViewModel.numberOfGroups != 0) {
                jsonObject.put("NO_OF_GROUPS", createTournamentViewModel.numberOfGroups)
            }
            if (createTournamentViewModel.numberOfMatches != 0) {
                jsonObject.put("NO_OF_MATCHES", createTournamentViewModel.numberOfMatches)
            }
            jsonObject.put("BALL_TYPE", createTournamentViewModel.ballType)
            jsonObject.put("NO_OF_OVERS", createTournamentViewModel.overs)
            jsonObject.put("PLAYERS_PER_TEAM", createTournamentViewModel.playersPerTeam)
        } catch (e: Exception) {
            // A failing put is only logged; the request still goes out with whatever keys were
            // added before the failure.
            Log.e("Update match info API", "Excep $e")
        }
        val data = jsonObject.toString()
        // Tags the request on the shared view model before the call is made.
        viewModel.apiType = "DetailUpdate"
        val map = mapOf(
            "mod" to "Tournament",
            "actionType" to "update-tournament-teamcount",
            "subAction" to data
        )
        viewModel.makeApiCall(map)
        // Closes right after starting the request, without waiting for its result.
        dismiss()
    }

    /**
     * Offers the doubled sizes 4, 8, 16, 32 and 64 after the "Select" placeholder; five doublings
     * starting from 2 produce them.
     */
    private fun setKnockOutTeamSpinner() {
        val teamCount = ArrayList<String>()
        teamCount.clear()
        teamCount.add("Select")
        // Knockout team counts: 4, 8, 16, 32, 64
        var initialCount = 2
        for (i in 1..5) {
            initialCount *= 2
            teamCount.add("$initialCount")
        }

        knockoutTeamCountAdapter =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, teamCount)
        knockoutTeamCountAdapter.setDropDownViewResource(R.layout.textview_item_center)

        binding.noOfTeamsKnockout.setAdapter(knockoutTeamCountAdapter)
    }

    /**
     * Filled with the placeholder at once and with the stored ball types later, when the coroutine
     * below completes.
     */
    internal lateinit var ballTypeAdapter: ArrayAdapter<String>
    private fun setBallTypeSpinner() {
        val ballType = ArrayList<String>()
        ballType.add("Select ball type")
        ballTypeAdapter =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, ballType)

        // Loads the ball types asynchronously and appends them to the list that backs the adapter;
        // notifyDataSetChanged makes the spinner show them.
        lifecycleScope.launch {
            val types = PrefUtils.getBallTypes(requireContext())
            ballType.addAll(types)
            ballTypeAdapter.notifyDataSetChanged()
        }

        ballTypeAdapter.setDropDownViewResource(R.layout.textview_item_center)
        binding.ballTypeSpinner.setAdapter(ballTypeAdapter)
        binding.ballTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The placeholder at position 0 maps to an empty ball type.
                    createTournamentViewModel.ballType =
                        if (position == 0) "" else binding.ballTypeSpinner.selectedItem.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }

    /**
     * One adapter holding "Select" and 5 to 15 is shared by all three player spinners, so their
     * entries always match.
     */
    private fun setPlayerCountSpinner() {
        val playerCount = ArrayList<String>()
        playerCount.add("Select")
        var initialCount = 5
        while (initialCount <= 15) {
            playerCount.add("${initialCount++}")
        }

        val adapter =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, playerCount)
        adapter.setDropDownViewResource(R.layout.textview_item_center)
        binding.playerPerTeamKnockout.setAdapter(adapter)
        binding.playerPerTeamLeague.setAdapter(adapter)
        binding.playersPerTeamCustom.setAdapter(adapter)

        // The list always has 12 entries, so the check passes and index 7, which is 11 players, is
        // the default selection.
        if (playerCount.size > 7) {
            binding.playerPerTeamKnockout.setSelection(7)
            binding.playerPerTeamLeague.setSelection(7)
            binding.playersPerTeamCustom.setSelection(7)
        }
    }

    /**
     * Both team-count fields rebuild the group choices on every edit, so the group spinner always
     * matches the count typed.
     */
    private fun setUpTextChangeListener() {
        binding.numberOfTeamsLeague.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                teamCountChanged(s)
            }

            override fun afterTextChanged(s: Editable) {


            }

        })

        binding.numberOfTeamsCustom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                teamCountChanged(s)
            }

            override fun afterTextChanged(s: Editable) {


            }

        })
    }

    /**
     * Stores the typed team count and sets the highest group count allowed: up to 4 teams allow 1
     * group, 5 to 8 allow 2, 9 to 16 allow 4, and more allow 8. For example, 12 teams give Select,
     * 1, 2, 4 in the group spinner.
     */
    private fun teamCountChanged(s: CharSequence) {
        if (s.toString().isNotEmpty()) {
            createTournamentViewModel.numberOfTeams = s.toString().toInt()
            createTournamentViewModel.maxGroup = when {
                createTournamentViewModel.numberOfTeams > 4 -> {
                    when {
                        createTournamentViewModel.numberOfTeams <= 8 -> {
                            2
                        }
                        createTournamentViewModel.numberOfTeams <= 16 -> {
                            4
                        }
                        else -> {
                            8
                        }
                    }
                }
                else -> {
                    1
                }
            }
            setUpGroupSpinner(createTournamentViewModel.maxGroup)
        } else {
            // Cleared text leaves only "Select", so the group check in submitData fails until a
            // team count is entered again.
            setUpGroupSpinner(0)
        }
    }


}
