/*
 * Shows the players currently held in the shared selection as a bottom sheet and lets the user
 * remove them one at a time. The list comes from an activity-scoped view model, so removals here
 * change the same selection the host screen sees. Each emitted list refreshes the adapter, and an
 * empty list closes the sheet.
 */
package com.brinerio.cricdost.team.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinerio.cricdost.team.R
import com.brinerio.cricdost.team.TeamUtilConstant
import com.brinerio.cricdost.team.data.PlayerData
import com.brinerio.cricdost.team.databinding.FragmentSelectedPlayerBottomSheetBinding
import com.brinerio.cricdost.team.viewmodel.TeamMemberSelectViewModel
import com.brinerio.cricdost.team.viewmodel.TeamMemberSelectViewModelProviderFactory

class SelectedPlayerBottomSheet : BottomSheetDialogFragment(), PlayerListAdapter.OnItemClickListener {
    private var _binding: FragmentSelectedPlayerBottomSheetBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so this sheet and the activity's other fragments share one
     * instance and one selectedPlayerList.
     */
    private val viewModel: TeamMemberSelectViewModel by activityViewModels(factoryProducer = {
        TeamMemberSelectViewModelProviderFactory(requireActivity().application)
    })
    private lateinit var adapter: PlayerListAdapter
    override fun getTheme(): Int = R.style.myBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectedPlayerBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerTeamPlayers.layoutManager = LinearLayoutManager(context)
        adapter = PlayerListAdapter(TeamUtilConstant.LIST_TYPE_CONFIRM_PLAYERS, this)
        binding.recyclerTeamPlayers.adapter = adapter

        viewModel.selectedPlayerList.observe(viewLifecycleOwner) {
            // A fresh copy is passed so the adapter gets a new list object on every emission.
            adapter.submitList(it.toMutableList())
            // Close the sheet once no selected players remain
            if (it.size < 1) {
                dismiss()
            }
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Selecting and inviting do nothing in this sheet.
     */
    override fun selectPlayer(position: Int) {

    }

    override fun invitePlayer(playerData: PlayerData) {

    }

    /**
     * Position indexes the view model's current list, for example 0 in [A, B] removes A. If the
     * view model then publishes [B], the observer shows it, and it closes the sheet once the list
     * is empty.
     */
    override fun removePlayer(position: Int) {
        viewModel.selectedPlayerList.value?.get(position)?.let {
            viewModel.removePlayer(it)
        }
    }


}
