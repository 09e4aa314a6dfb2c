/*
 * Lets the user mark a captain, vice captain and wicket keeper among a team's players, then hands
 * the edited team back to the calling activity. newInstance packs the team, a group flag and a
 * tournament id into arguments, and onCreate copies them into the view model. Role taps on the
 * SquadAdapter rows go to roleChanged, which flips the flags on the team's players, clears the
 * previous holder recorded in the position fields, and writes the chosen player ids onto the team.
 * On submit, a group-needed flow requests the tournament's group list; the groupData LiveData then
 * opens a picker dialog whose update button sets groupId and returns the result. Otherwise the
 * result is returned at once.
 */
package com.brinerio.cricdost.tournament.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.adapters.GroupSpinnerAdapter
import com.brinerio.cricdost.tournament.data.GroupData
import com.brinerio.cricdost.tournament.databinding.FragmentTeamPlayerRoleSelectBinding
import com.brinerio.cricdost.tournament.databinding.TournamentTeamGroupSelectBinding
import com.brinerio.cricdost.tournament.viewmodel.TeamPlayerRoleSelectViewModel
import com.brinerio.cricdost.tournament.viewmodel.TeamPlayerRoleSelectViewModelProviderFactory
import com.brinerio.match.create.adapter.SquadAdapter
import org.json.JSONException
import org.json.JSONObject

/**
 * These keys are shared by newInstance and onCreate, so both must use the same names for the
 * arguments to reach the view model.
 */
private const val ARG_TEAM = "team"
private const val ARG_IS_GROUP_NEEDED = "isGroupNeeded"
private const val ARG_TOURNAMENT_ID = "tournamentId"

class TeamPlayerRoleSelectFragment : Fragment() {

    private var _binding: FragmentTeamPlayerRoleSelectBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val repository: AppRepository by lazy {
        AppRepository()
    }

    private val viewModel: TeamPlayerRoleSelectViewModel by viewModels {
        TeamPlayerRoleSelectViewModelProviderFactory(requireActivity().application, repository)
    }

    private lateinit var adapter: SquadAdapter
    /**
     * Adapter positions of the current holder of each role, where -1 means none has been chosen on
     * this screen. They start at -1 even when the team arrives with roles already set.
     */
    var captainPos = -1
    var viceCaptainPos = -1
    var keeperPos = -1
    /**
     * Kept so a later dialog or onDestroyView can dismiss the one already showing.
     */
    private var groupDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.team = it.getParcelable(ARG_TEAM)
            viewModel.isGroupNeeded = it.getBoolean(ARG_IS_GROUP_NEEDED)
            // A missing tournament id becomes the text "null" here, because toString on a null
            // String? returns that text.
            viewModel.tournamentId = it.getString(ARG_TOURNAMENT_ID).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTeamPlayerRoleSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleClickEvents()
        initRecyclerView()
        observeResponse()
    }

    override fun onDestroyView() {
        groupDialog?.dismiss()
        groupDialog = null
        super.onDestroyView()
    }

    private fun observeResponse() {
        viewModel.groupData.observe(viewLifecycleOwner) {
            // Null values are skipped, so only a delivered group list opens the picker.
            it?.let { groups -> selectGroupPopUpDialog(groups) }
        }
    }

    private fun initRecyclerView() {
        val context = requireContext()
        // The first callback argument is ignored. pos must be an index into
        // viewModel.team.PLAYERS, because roleChanged reads that list by it.
        adapter = SquadAdapter(context) { _, pos, role ->
            roleChanged(pos, role)
        }
        adapter.setIsAdmin(true)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@TeamPlayerRoleSelectFragment.context)
            adapter = this@TeamPlayerRoleSelectFragment.adapter
        }

        adapter.submitList(viewModel.team?.PLAYERS)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.submit.setOnClickListener {
            // In a grouped flow the result is sent back only after a group is picked in the
            // dialog.
            if (viewModel.isGroupNeeded) {
                getGroupInfoApi()
            } else {
                setResultBack()
            }
        }
    }

    private fun getGroupInfoApi() {
        val subActionJsonObj = JSONObject()
        // If put fails, the error is only printed, and the request still goes out with the fields
        // added so far.
        try {
            subActionJsonObj.put("DEVICE_KEY", viewModel.deviceKey)
            subActionJsonObj.put("TOURNAMENT_ID", viewModel.tournamentId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The response is not returned here. It reaches the fragment later through groupData,
        // which observeResponse watches.
        val params = mapOf("mod" to "Tournament", "actionType" to "tournament-group-list", "subAction" to subActionJsonObj.toString())
        viewModel.makeApiCall(params)
    }

    private fun selectGroupPopUpDialog(groupData: GroupData) {
        val activity = activity as Context
        val builder = AlertDialog.Builder(activity)
        val binding = TournamentTeamGroupSelectBinding.inflate(layoutInflater)
        val dialog: AlertDialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        // The first entry is a placeholder prompt, so real groups start at position 1
        val mutableDataList = mutableListOf<GroupData.XscData>()
        // Position 0 holds a prompt entry with id "0", so real groups keep their list index plus
        // one.
        mutableDataList.add(GroupData.XscData("Select Group", "0"))
        mutableDataList.addAll(groupData.XSCData)

        val context = requireContext()
        val adapter = GroupSpinnerAdapter(context, mutableDataList)
        with(binding) {
            groupSpinner.adapter = adapter

            update.setOnClickListener {
                val position = groupSpinner.selectedItemPosition
                // While the prompt is selected, update does nothing and the dialog stays open.
                if (position > 0) {
                    viewModel.team?.groupId = mutableDataList[position].TOURNAMENT_GROUP_ID
                    setResultBack()
                    dialog.dismiss()
                }
            }

            cancel.setOnClickListener {
                dialog.dismiss()
            }
        }

        // Dismissing the previous dialog stops repeated submits from stacking pickers.
        groupDialog?.dismiss()
        groupDialog = dialog
        dialog.setView(binding.root)
        dialog.show()
        // With cancel disabled, back presses and outside touches don't close the dialog, so only
        // the update or cancel button can.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    private fun setResultBack() {
        val returnIntent = Intent()
        // The caller reads the edited team from the "my_team" extra.
        returnIntent.putExtra("my_team", viewModel.team)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    // role is "c" for captain, "vc" for vice captain, anything else for wicket keeper
    private fun roleChanged(pos: Int, role: String) {
        // The team must be non-null here, and pos is used as an index into PLAYERS.
        val player = viewModel.team!!.PLAYERS[pos]
        if (role == "c") {
            // The flag is toggled first, and the new state then decides whether this player took
            // the role or gave it up.
            player.toggleCaptain()
            if (player.isMatchCaptain) {
                // Example: with the captain at position 2, tapping captain on position 5 clears
                // and redraws row 2, sets captainPos to 5 and stores player 5's id as captainId.
                if (captainPos != -1) {
                    viewModel.team!!.PLAYERS[captainPos].isMatchCaptain = false
                    adapter.notifyItemChanged(captainPos)
                }
                captainPos = pos
                // parseInt throws NumberFormatException if playerId is not a plain integer.
                viewModel.team!!.captainId = Integer.parseInt(player.playerId)

                // One player cannot be captain and vice captain at once, so the vice role and its
                // id are cleared.
                if (player.isMatchViceCaptain) {

                    player.isMatchViceCaptain = false
                    viceCaptainPos = -1
                    viewModel.team!!.viceCaptainId = 0
                }
            } else {
                captainPos = -1
                // Zero marks that no captain is set.
                viewModel.team!!.captainId = 0
            }

            // Redraws the tapped row after its flags changed, including a cleared vice flag.
            adapter.notifyItemChanged(pos)
        } else if (role == "vc") {
            player.toggleViceCaptain()
            if (player.isMatchViceCaptain) {
                if (viceCaptainPos != -1) {
                    viewModel.team!!.PLAYERS[viceCaptainPos].isMatchViceCaptain = false
                    adapter.notifyItemChanged(viceCaptainPos)
                }
                viceCaptainPos = pos
                viewModel.team!!.viceCaptainId = Integer.parseInt(player.playerId)

                // This mirrors the captain branch, so a new vice captain drops the captain role on
                // the same player.
                if (player.isMatchCaptain) {
                    player.isMatchCaptain = false
                    captainPos = -1
                    viewModel.team!!.captainId = 0
                }
            } else {
                viceCaptainPos = -1
                viewModel.team!!.viceCaptainId = 0
            }
            adapter.notifyItemChanged(pos)
        } else {
            // Any role other than "c" and "vc" lands here. The keeper is not checked against the
            // captain roles, so one player may hold both.
            player.toggleWicketKeeper()
            if (player.isMatchKeeper) {
                if (keeperPos != -1) {
                    viewModel.team!!.PLAYERS[keeperPos].isMatchKeeper = false
                    adapter.notifyItemChanged(keeperPos)
                }
                keeperPos = pos
                viewModel.team!!.keeperId = Integer.parseInt(player.playerId)
            } else {
                keeperPos = -1
                viewModel.team!!.keeperId = 0
            }
            adapter.notifyItemChanged(pos)
        }
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(team: Team, isGroupNeeded: Boolean, tournamentId: String) =
            TeamPlayerRoleSelectFragment().apply {
                arguments = Bundle().apply {
                    // Team must be Parcelable to go in the arguments and later in the result
                    // intent.
                    putParcelable(ARG_TEAM, team)
                    putBoolean(ARG_IS_GROUP_NEEDED, isGroupNeeded)
                    putString(ARG_TOURNAMENT_ID, tournamentId)
                }
            }
    }
}
