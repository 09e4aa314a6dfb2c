/*
 * Shows league groups as cards, and each card holds a nested fixture list that gets a new
 * FixtureAdapter on every bind. Two flags, isGroupMatchCompleted and isAdmin, are read at bind
 * time, and isGroupMatchCompleted is also read on each card tap. Their setters do not rebind, so
 * they must be set before rows are bound to shape them. Tapping a card toggles its fixture list
 * only once group matches are completed. The edit button hands the group to onEditGroup. A fixture
 * tap is forwarded with the group's current position, the fixture's position in that group and the
 * fixture itself.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.FixtureData
import com.brinerio.cricdost.tournament.data.LeagueFixtureData.XscData.Groups
import com.brinerio.cricdost.tournament.databinding.RowLeagueFixtureBinding
import com.brinerio.cricdost.utils.DataStoreUtil

class LeagueFixtureAdapter(
    private val onFixtureClick: (groupPosition: Int, fixturePosition: Int, fixture: FixtureData) -> Unit,
    private val onEditGroup: (Groups) -> Unit
) : ListAdapter<Groups, LeagueFixtureAdapter.ViewHolder>(DiffCallBack) {

    /**
     * When true, each bound row starts with its fixtures collapsed behind a down arrow, and card
     * taps toggle them; when false, fixtures are always shown and the arrow is hidden.
     */
    var isGroupMatchCompleted = false
    /**
     * Decides whether the edit button is visible on rows bound after it is set; rows already on
     * screen keep their state until rebound.
     */
    var isAdmin = false

    companion object {
        private val DiffCallBack = object : DiffUtil.ItemCallback<Groups>() {
            override fun areItemsTheSame(
                oldItem: Groups,
                newItem: Groups
            ): Boolean {
                // Groups with the same TOURNAMENT_GROUP_ID count as one item, so a renamed group
                // or one with changed matches is rebound in place rather than removed and
                // reinserted.
                return oldItem.TOURNAMENT_GROUP_ID == newItem.TOURNAMENT_GROUP_ID
            }

            override fun areContentsTheSame(
                oldItem: Groups,
                newItem: Groups
            ): Boolean {
                // Uses the equals of Groups, so any difference it detects triggers
                // onBindViewHolder for that row, which rebuilds the nested list.
                return oldItem == newItem
            }

        }
    }


    inner class ViewHolder(
        val binding: RowLeagueFixtureBinding,
        val onFixtureClick: (Int, Int, FixtureData) -> Unit,
        private val onEditGroup: (Groups) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.groupCard.setOnClickListener(this)
            binding.editGroup.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            when (v) {
                binding.groupCard -> {
                    // While group matches are not completed, the list is always visible and the
                    // arrow hidden, so the tap does nothing.
                    if (isGroupMatchCompleted) {
                        if (binding.recyclerView.visibility == View.VISIBLE) {
                            binding.recyclerView.visibility = View.GONE
                            binding.expandArrow.setImageResource(R.drawable.ic_baseline_arrow_down)
                        } else {
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.expandArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up)
                        }
                    }

                }
                binding.editGroup -> {
                    // The position is NO_POSITION while the row is being removed or not yet laid
                    // out; the tap is dropped then rather than reading a wrong item.
                    val groupPosition = absoluteAdapterPosition
                    if (groupPosition != RecyclerView.NO_POSITION) {
                        onEditGroup.invoke(getItem(groupPosition))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowLeagueFixtureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onFixtureClick, onEditGroup)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.groupName.text = data.NAME
        if (isAdmin) {
            holder.binding.editGroup.visibility = View.VISIBLE
        } else {
            holder.binding.editGroup.visibility = View.GONE
        }

        // The group position is read when the fixture is tapped, not captured at bind, so a group
        // moved by a later diff reports where it is now.
        val adapter = FixtureAdapter({ fixturePosition, fixture ->
            val groupPosition = holder.bindingAdapterPosition
            if (groupPosition != RecyclerView.NO_POSITION) {
                holder.onFixtureClick.invoke(groupPosition, fixturePosition, fixture)
            }
        }, {})
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(DataStoreUtil.context)
        holder.binding.recyclerView.adapter = adapter
        // toMutableList copies only the list, while the fixture objects stay the ones held by the
        // group, so the edits below change the group's data too.
        val mFixtures = data.MATCHES.toMutableList()
        // Fill fixtures that still lack teams with placeholder sides
        for (fixture in mFixtures) {
            // levelName is cleared on every fixture, whatever its team count.
            fixture.levelName = ""
            // Example: a fixture with 0 teams gets Team A and Team B, and one with 1 team gets
            // Team B; both become ENTRY_LEVEL. The objects are shared, so a later rebind sees 2
            // teams and adds nothing more.
            if (fixture.TEAMS.size == 0) {
                fixture.TEAMS.add(FixtureData.Teams("", "0", "0", "", "Team A", "0"))
                fixture.TEAMS.add(FixtureData.Teams("", "0", "0", "", "Team B", "0"))
                fixture.fixtureLevel = "ENTRY_LEVEL"
            } else if (fixture.TEAMS.size == 1) {
                fixture.TEAMS.add(FixtureData.Teams("", "0", "0", "", "Team B", "0"))
                fixture.fixtureLevel = "ENTRY_LEVEL"
            }
        }
        // Visibility is reset on each bind, so a recycled row never shows the expanded state of
        // the group it held before; an expanded card folds again when rebound.
        if (isGroupMatchCompleted) {
            holder.binding.recyclerView.visibility = View.GONE
            holder.binding.expandArrow.visibility = View.VISIBLE
            holder.binding.expandArrow.setImageResource(R.drawable.ic_baseline_arrow_down)
        } else {
            holder.binding.recyclerView.visibility = View.VISIBLE
            holder.binding.expandArrow.visibility = View.GONE
        }
        adapter.submitList(mFixtures)
    }

    fun setIsGroupMatchCompleted(isGroupMatchesCompleted: Boolean) {
        isGroupMatchCompleted = isGroupMatchesCompleted
    }

    fun setIsAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

}
