/*
 * Previews one team's squad before a match is created. From this screen the user can change the
 * team, add players through SearchActivity, assign roles, or remove a player. updateUI reads the
 * team and its players from the activity-scoped view model, strips guest entries, finds the
 * current role holders and refreshes the list. Two activity-result launchers write what the search
 * screen returns back into the view model, then refresh the screen. Role moves follow the same
 * captain and vice-captain exclusivity as SquadListFragment, and any action other than "c", "vc"
 * or "wk" removes the player.
 */
package com.brinerio.match.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.create.adapter.SquadPreviewAdapter
import com.brinerio.match.create.viewmodel.CreateMatchViewModel
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.databinding.FragmentCreateSquadPreviewBinding
import com.brinerio.search.SearchActivity

private const val ARG_PARAM1 = "tab_index"

class SquadListPreviewFragment : Fragment() {

    private var tabPosition = 0
    private val repository: AppRepository by lazy { AppRepository() }
    private lateinit var binding: FragmentCreateSquadPreviewBinding
    private var playerAdapter: SquadPreviewAdapter? = null
    private var teamPlayers = ArrayList<User>()

    private val sharedViewModel: CreateMatchViewModel by activityViewModels {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key matches the one written by newInstance and CreateMatchFragmentDirections; a
            // missing key leaves tab 0, which is team A.
            tabPosition = it.getInt("tab_index")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateSquadPreviewBinding.inflate(inflater, container, false)
        // Runs after the binding is inflated, because it sets toolbar views on that binding.
        setupToolbar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRecycler must come first, because updateUI hands the list to the adapter and may
        // start a player search at once.
        initRecycler()
        updateUI()
        handleClickEvents()
    }

    private fun setupToolbar() {

        binding.toolbar.title.text = "SQUAD PREVIEW"
        binding.toolbar.imgMenu.visibility = View.GONE

        binding.toolbar.imgBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun handleClickEvents() {

        binding.txtContinue.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.txtAddPlayer.setOnClickListener {
            addPlayers()
        }

        binding.layoutChangeTeam.setOnClickListener {
            changeTeam()
        }

        binding.txtMsg.setOnClickListener {
            addPlayers()
        }
    }

    /**
     * The team on this tab goes out as my_team and the other team as opp_team. Either value may be
     * null if that team has not been chosen yet.
     */
    private fun changeTeam() {
        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.putExtra("type", "team")
        if (tabPosition == 0) {
            intent.putExtra("my_team", sharedViewModel.teamAInfo.value)
            intent.putExtra("opp_team", sharedViewModel.teamBInfo.value)
        } else {
            intent.putExtra("my_team", sharedViewModel.teamBInfo.value)
            intent.putExtra("opp_team", sharedViewModel.teamAInfo.value)
        }
        startForResultTeam.launch(intent)
    }

    private fun initRecycler() {
        playerAdapter = SquadPreviewAdapter(requireContext()) { _, pos, role ->
            roleChanged(pos, role)
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = playerAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Each field is a row index into teamPlayers, or -1 when no player has that role.
     */
    var captainPos = -1
    var viceCaptainPos = -1
    var keeperPos = -1
    private fun roleChanged(pos: Int, role: String) {
        val user = teamPlayers[pos]
        when (role) {
            "c" -> {
                user.toggleCaptain()
                if (user.isMatchCaptain) {
                    if (captainPos != -1) {
                        teamPlayers[captainPos].setCaptain(false)
                        playerAdapter?.notifyItemChanged(captainPos)
                    }
                    captainPos = pos
                    if (user.isMatchViceCaptain) {
                        user.setViceCaptain(false)
                        viceCaptainPos = -1
                    }
                } else {
                    captainPos = -1
                }
                playerAdapter?.notifyItemChanged(pos)
            }
            "vc" -> {
                user.toggleViceCaptain()
                if (user.isMatchViceCaptain) {
                    if (viceCaptainPos != -1) {
                        teamPlayers[viceCaptainPos].setViceCaptain(false)
                        playerAdapter?.notifyItemChanged(viceCaptainPos)
                    }
                    viceCaptainPos = pos
                    if (user.isMatchCaptain) {
                        user.setCaptain(false)
                        captainPos = -1
                    }
                } else {
                    viceCaptainPos = -1
                }

                playerAdapter?.notifyItemChanged(pos)
            }
            "wk" -> {
                user.toggleWicketKeeper()
                if (user.isMatchKeeper) {
                    if (keeperPos != -1) {
                        teamPlayers[keeperPos].isMatchKeeper = false
                        playerAdapter?.notifyItemChanged(keeperPos)
                    }
                    keeperPos = pos
                } else {
                    keeperPos = -1
                }
                playerAdapter?.notifyItemChanged(pos)
            }
            else -> {
                // Removing a row shifts every later row up by one, so the stored indexes are
                // adjusted. For example, with the captain at 4: removing row 2 moves it to 3,
                // removing row 4 sets it to -1, and removing row 5 leaves it unchanged.
                teamPlayers.removeAt(pos)
                captainPos = if (captainPos == pos) -1 else if (captainPos > pos) captainPos - 1 else captainPos
                viceCaptainPos = if (viceCaptainPos == pos) -1 else if (viceCaptainPos > pos) viceCaptainPos - 1 else viceCaptainPos
                keeperPos = if (keeperPos == pos) -1 else if (keeperPos > pos) keeperPos - 1 else keeperPos
                playerAdapter?.notifyItemRemoved(pos)
                // Shows the empty-squad message once the last player has been removed.
                handleEmptyList()
            }
        }
    }

    private fun updateUI() {

        if (tabPosition == 0) {
            teamPlayers = sharedViewModel.playersTeamA
            sharedViewModel.teamAInfo.value?.let { updateTeamInfo(it) }
        } else {
            teamPlayers = sharedViewModel.playersTeamB
            sharedViewModel.teamBInfo.value?.let { updateTeamInfo(it) }
        }
        // Removes entries from the list that was just read, before the role indexes are computed,
        // so those indexes point into the filtered list.
        removeGuestPlayers(teamPlayers)
        captainPos = teamPlayers.indexOfFirst { it.isMatchCaptain }
        viceCaptainPos = teamPlayers.indexOfFirst { it.isMatchViceCaptain }
        keeperPos = teamPlayers.indexOfFirst { it.isMatchKeeper }

        playerAdapter?.submitList(teamPlayers)
        // Forces a full redraw in addition to submitList.
        playerAdapter?.notifyDataSetChanged()

        // The search opens by itself only when the squad is empty and the message is still hidden.
        // This check runs before handleEmptyList makes the message visible, so a later empty load
        // does not open the search again.
        if (teamPlayers.size == 0) {
            if (binding.txtMsg.visibility == View.GONE) {
                addPlayers()
            }
        }
        handleEmptyList()
    }

    private fun handleEmptyList(){
        if (teamPlayers.size == 0) {
            binding.txtMsg.visibility = View.VISIBLE
        } else {
            binding.txtMsg.visibility = View.GONE
        }
    }

    private fun updateTeamInfo(team: Team) {
        // A null team name shows as empty text, while the address is passed through unchanged.
        binding.txtTeamName.text = team.TEAM_NAME ?: ""
        binding.txtTeamLocation.text = team.ADDRESS

        // R.drawable.ic_def_team is passed as the fallback image for the team icon.
        Utils.loadImage(binding.imgTeamIcon, team.IMAGE_URL, R.drawable.ic_def_team)
    }

    // Guest players carry the user id "0"
    private fun removeGuestPlayers(teamPlayers: ArrayList<User>) {

        // The loop runs backwards so that each removal shifts only rows that have already been
        // checked. For example, with guests at rows 1 and 2, row 2 is removed first, and row 1 is
        // still in place.
        for (i in teamPlayers.size - 1 downTo 0) {
            val item = teamPlayers[i]
            if (item.userId == "0") {
                teamPlayers.removeAt(i)
            }
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is being constructed, as the Activity Result API requires.
     */
    private val startForResultTeam = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras
            if (extras != null) {
                // If the extras lack "my_team", an empty Team replaces the current team.
                val teamInfo =
                    extras.getParcelable<Team>("my_team") ?: Team()

                if (tabPosition == 0) {
                    sharedViewModel.updateTeamA(teamInfo)
                } else {
                    sharedViewModel.updateTeamB(teamInfo)
                }

                updateTeamInfo(teamInfo)
            }
        }
    }

    private fun addPlayers() {
        // The defaults suit tab 0: team A is "my team" and team B's players are the opponents. For
        // tab 1 both are swapped.
        var myTeam = sharedViewModel.teamAInfo.value
        val oppTeamPlayers = getStringArray(sharedViewModel.playersTeamB)
        if (tabPosition == 1) {
            myTeam = sharedViewModel.teamBInfo.value
            oppTeamPlayers.clear()
            oppTeamPlayers.addAll(getStringArray(sharedViewModel.playersTeamA))
        }

        val intent = Intent(requireContext(), SearchActivity::class.java)
        intent.apply {
            putExtra("type", "player")
            putExtra("my_team", myTeam)
            // Sends the current squad under selected_player and the other team's user ids under
            // opponent_players.
            putParcelableArrayListExtra("selected_player", teamPlayers)
            putStringArrayListExtra("opponent_players", oppTeamPlayers)
        }
        startForResultPlayer.launch(intent)
    }

    /**
     * Maps each user to its userId, keeping the list order; an empty input gives an empty list.
     */
    private fun getStringArray(originalList: java.util.ArrayList<User>): java.util.ArrayList<String> {
        val list = arrayListOf<String>()
        originalList.forEach {
            list.add(it.userId)
        }
        return list
    }

    private val startForResultPlayer = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras
            if (extras != null) {
                // The chosen squad replaces this team's list in the view model. If the key is
                // missing, the list ends up empty.
                if (tabPosition == 0) {
                    sharedViewModel.playersTeamA.clear()
                    val myTeamPlayers =
                        extras.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
                    sharedViewModel.playersTeamA.addAll(myTeamPlayers)
                } else {
                    sharedViewModel.playersTeamB.clear()
                    val oppTeamPlayers =
                        extras.getParcelableArrayList<User>("selected_player") ?: arrayListOf()
                    sharedViewModel.playersTeamB.addAll(oppTeamPlayers)
                }
                // Reloads from the view model, which strips guests again, recomputes the role
                // indexes and may show the empty message.
                updateUI()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): SquadListPreviewFragment {
            return SquadListPreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab_index", position)
                }
            }
        }
    }
}
