/*
 * Shows the players currently selected in the shared PlayerSharedVM as a list in a bottom sheet,
 * and lets the user remove them one by one. The binding is inflated in onCreateView, and the list
 * and its observer are wired up in onViewCreated. Each removal goes back through the view model,
 * whose reposted list redraws the sheet. The sheet closes when that list becomes empty.
 */
package com.brinerio.search.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinerio.cricdost.models.User
import com.brinerio.search.R
import com.brinerio.search.databinding.BottomsheetSelectedPlayersBinding
import com.brinerio.search.player.viewmodel.PlayerSharedVM

class SelectedPlayersBottomSheet : BottomSheetDialogFragment() {

    /**
     * Both delegates are activity-scoped with the same class, so they resolve to one shared
     * instance, the same one the opening screen uses.
     */
    private val viewModel: PlayerSharedVM by activityViewModels()
    private val sharedViewModel: PlayerSharedVM by activityViewModels()

    private var _binding: BottomsheetSelectedPlayersBinding? = null;
    /**
     * Reading this before onCreateView has set _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!;

    private lateinit var adapter: PlayerSelectedAdapter

    override fun getTheme(): Int {
        return R.style.myBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetSelectedPlayersBinding.inflate(inflater, container, false)
        setupToolbar()
        return binding.root
    }
    private fun setupToolbar() {
        binding.toolbar.cancel.setOnClickListener {
            dismiss()
        }
        binding.toolbar.header.text= getString(R.string.selected_players)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerTeamPlayers.layoutManager = LinearLayoutManager(context)
        // Each row's remove action hands its User to removePlayer.
        adapter = PlayerSelectedAdapter { removePlayer(it) }
        binding.recyclerTeamPlayers.adapter = adapter


        // Close the sheet once no players are left selected
        viewModel.selectedPlayers.observe(viewLifecycleOwner) { players ->
            adapter.submitList(players.toMutableList())
            // On observe, LiveData replays the last posted list, so opening the sheet with an
            // empty selection closes it at once.
            if(players.size < 1) dismiss()
        }

        binding.toolbar.cancel.setOnClickListener {
            dismiss()
        }
    }

    private fun removePlayer(player: User) {
        // Passing true takes the remove branch. The player leaves the list and its isSelected flag
        // is cleared, and the sheet hears of it only when the post reaches the main thread.
        sharedViewModel.modifySelection(player,true)
    }
}
