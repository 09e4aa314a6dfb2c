/*
 * Shows one team's squad so an admin can tag the captain, vice captain and wicket keeper. The tab
 * position from the arguments picks which player list to read from the activity-scoped
 * CreateMatchViewModel. observeResponse finds where each role currently sits, and roleChanged then
 * moves a role by clearing its old holder and redrawing both rows. initRecycler must run before
 * observeResponse, because the list is handed to the adapter through a null-safe call and would
 * otherwise be dropped.
 */
package com.brinerio.match.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.match.create.adapter.SquadAdapter
import com.brinerio.match.create.viewmodel.CreateMatchViewModel
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import com.brinerio.match.databinding.FragmentCreateSquadListBinding

private const val ARG_PARAM1 = "param1"

class SquadListFragment : Fragment() {
    /**
     * Stays 0, which selects team A, when no arguments are set; any other value selects team B.
     */
    private var tabPosition = 0
    private lateinit var binding: FragmentCreateSquadListBinding

    private var playerAdapter: SquadAdapter? = null
    private val repository by lazy { AppRepository() }
    private var teamPlayers: ArrayList<User> = ArrayList()
    /**
     * Scoped to the activity, so sibling fragments get the same view model instance and see the
     * same player lists.
     */
    private val sharedViewModel: CreateMatchViewModel by activityViewModels {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }
    /**
     * Each of these three holds a row index into teamPlayers, or -1 when no player has that role.
     */
    var captainPos: Int = -1
    var viceCaptainPos: Int = -1
    var keeperPos: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key here is ARG_PARAM1 ("param1"), which newInstance writes; a Bundle without
            // that key yields 0.
            tabPosition = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateSquadListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecycler()
        observeResponse()
    }

    private fun initRecycler() {
        playerAdapter = SquadAdapter(requireContext()) { _, pos: Int, role: String ->
            roleChanged(pos, role)
        }
        // Sets the admin flag on the adapter right after creating it, before the adapter is
        // attached to the list.
        playerAdapter!!.setIsAdmin(true)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = playerAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    // "c" = captain, "vc" = vice captain, anything else = wicket keeper
    private fun roleChanged(pos: Int, role: String) {
        // pos is used directly as an index into teamPlayers, so adapter positions must line up
        // with this list.
        val player = teamPlayers[pos]
        // For example, with the captain at row 2, tapping "c" on row 5 makes row 5 captain, clears
        // and redraws row 2, and sets captainPos to 5. Tapping "c" on row 5 again turns the role
        // off and sets captainPos to -1.
        if (role == "c") {
            player.toggleCaptain()
            if (player.isMatchCaptain) {
                if (captainPos != -1) {
                    teamPlayers[captainPos].setCaptain(false)
                    playerAdapter?.notifyItemChanged(captainPos)
                }
                captainPos = pos

                // The captain and vice captain roles are exclusive, so a player who becomes
                // captain loses the vice captain role.
                if (player.isMatchViceCaptain) {
                    player.setViceCaptain(false)
                    viceCaptainPos = -1
                }
            } else captainPos = -1
            playerAdapter?.notifyItemChanged(pos)
        } else if (role == "vc") {
            player.toggleViceCaptain()
            if (player.isMatchViceCaptain) {
                if (viceCaptainPos != -1) {
                    teamPlayers[viceCaptainPos].setViceCaptain(false)
                    playerAdapter?.notifyItemChanged(viceCaptainPos)
                }
                viceCaptainPos = pos

                // This mirrors the captain branch: a player who becomes vice captain loses the
                // captaincy.
                if (player.isMatchCaptain) {
                    player.setCaptain(false)
                    captainPos = -1
                }
            } else viceCaptainPos = -1
            playerAdapter?.notifyItemChanged(pos)
        } else {
            // The keeper role is independent of the other two, so the same player can be keeper
            // and captain.
            player.toggleWicketKeeper()
            if (player.isMatchKeeper) {
                if (keeperPos != -1) {
                    teamPlayers[keeperPos].setMatchKeeper(false)
                    playerAdapter?.notifyItemChanged(keeperPos)
                }
                keeperPos = pos
            } else keeperPos = -1
            playerAdapter?.notifyItemChanged(pos)
        }
    }

    private fun observeResponse() {
        if (tabPosition == 0) teamPlayers = sharedViewModel.playersTeamA
        else teamPlayers = sharedViewModel.playersTeamB
        // indexOfFirst returns -1 when no player holds the role. If several players hold it, only
        // the first is tracked.
        captainPos = teamPlayers.indexOfFirst { it.isMatchCaptain }
        viceCaptainPos = teamPlayers.indexOfFirst { it.isMatchViceCaptain }
        keeperPos = teamPlayers.indexOfFirst { it.isMatchKeeper }
        playerAdapter?.submitList(teamPlayers)
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) = SquadListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PARAM1, position)
            }
        }
    }
}
