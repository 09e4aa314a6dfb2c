/*
 * Binds each tournament fixture to a card row in a RecyclerView list. Each card is coloured and
 * labelled by match status and shows the teams, scores, venue text, date, time and logos. The list
 * is diffed by whole-object equality. Each row uses one click listener for both the card and its
 * remove-level button. A click is resolved to the row's current adapter position and the item
 * there, then handed to one of the two constructor callbacks, so the owner decides what opening a
 * fixture or removing a level does.
 */
package com.brinerio.cricdost.tournament.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.tournament.data.FixtureData
import com.brinerio.cricdost.tournament.databinding.RowFixtureBinding
import com.brinerio.cricdost.utils.Utils

/**
 * The card click handler gets both the position and the item, while the removal handler gets only
 * the item.
 */
class FixtureAdapter(
    private val onFixtureClick: (position: Int, item: FixtureData) -> Unit,
    private val onRemoveLevel: (item: FixtureData) -> Unit
) : ListAdapter<FixtureData, FixtureAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Both checks use full equality, so a fixture with any changed field is not matched as the
         * same item and is animated as a removal plus an insertion rather than an in-place change.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<FixtureData>() {
            override fun areItemsTheSame(oldItem: FixtureData, newItem: FixtureData): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: FixtureData, newItem: FixtureData): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowFixtureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder receives the adapter's own callbacks, and being an inner class lets it read
        // rows through the outer adapter's getItem.
        return ViewHolder(binding, onFixtureClick, onRemoveLevel)
    }

    inner class ViewHolder(
        val binding: RowFixtureBinding,
        private val onFixtureClick: (position: Int, item: FixtureData) -> Unit,
        private val onRemoveLevel: (item: FixtureData) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * One listener instance serves both views, and onClick tells them apart by identity.
         */
        init {
            binding.fixtureCard.setOnClickListener(this)
            binding.deleteLevel.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is NO_POSITION while the row is being removed or before the list has
            // laid it out, and getItem would fail on it, so such clicks are dropped.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            when (v) {
                binding.fixtureCard -> {
                    onFixtureClick(absoluteAdapterPosition, getItem(absoluteAdapterPosition))
                }

                binding.deleteLevel -> {
                    onRemoveLevel(getItem(absoluteAdapterPosition))
                }
            }

        }

    }

    /**
     * Every view whose visibility or colour depends on the fixture is set both ways here, because
     * recycled rows would otherwise keep the state of the fixture they showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fixture = getItem(position)

        // Null and empty level names both hide the label.
        if (!fixture.levelName.isNullOrEmpty()) {
            holder.binding.matchLevel.text = fixture.levelName
            holder.binding.matchLevel.visibility = View.VISIBLE
        } else {
            holder.binding.matchLevel.visibility = View.GONE
        }

        // recycled rows may still have the location hidden by a live match
        holder.binding.matchLocation.visibility = View.VISIBLE

        //scores
        if (fixture.MATCH_STATUS == "COMPLETED"
            || fixture.MATCH_STATUS == "DRAW"
        ) {
            holder.binding.apply {
                teamAScore.visibility = View.VISIBLE
                teamBScore.visibility = View.VISIBLE

                teamAScore.text = fixture.TEAM_A_SCORE
                teamBScore.text = fixture.TEAM_B_SCORE

                layoutBg.setBackgroundColor(Color.parseColor("#2a363f"))
                verticalViewBg.setBackgroundColor(Color.parseColor("#2a363f"))
                horizontalViewBg.setBackgroundColor(Color.parseColor("#2a363f"))
                vsBackground.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#2a363f"))

                matchStatus.visibility = View.VISIBLE
                if (fixture.MATCH_STATUS == "COMPLETED") {
                    matchStatus.text = "Completed"
                } else if (fixture.MATCH_STATUS == "DRAW") {
                    matchStatus.text = "Draw"
                } else {
                    matchStatus.visibility = View.GONE
                }
            }

        } else if (fixture.MATCH_SCHEDULED && fixture.MATCH_STATUS == "INITIATED") {
            // This branch needs both flags, so an INITIATED fixture that is not scheduled falls
            // through to the default branch with no status label.
            holder.binding.apply {
                teamAScore.visibility = View.GONE
                teamBScore.visibility = View.GONE

                layoutBg.setBackgroundColor(Color.parseColor("#da8e00"))
                verticalViewBg.setBackgroundColor(Color.parseColor("#da8e00"))
                horizontalViewBg.setBackgroundColor(Color.parseColor("#da8e00"))
                vsBackground.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#da8e00"))

                matchStatus.visibility = View.VISIBLE
                matchStatus.text = "Upcoming"
            }
        } else if (fixture.MATCH_STATUS == "LIVE") {
            // Live matches show running scores and hide the location row, and the reset above
            // brings the row back when this holder is reused for a non-live fixture.
            holder.binding.apply {
                teamAScore.visibility = View.VISIBLE
                teamBScore.visibility = View.VISIBLE

                teamAScore.text = fixture.TEAM_A_SCORE
                teamBScore.text = fixture.TEAM_B_SCORE

                layoutBg.setBackgroundColor(Color.parseColor("#b92a19"))
                verticalViewBg.setBackgroundColor(Color.parseColor("#b92a19"))
                horizontalViewBg.setBackgroundColor(Color.parseColor("#b92a19"))
                vsBackground.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#b92a19"))

                matchStatus.visibility = View.VISIBLE
                matchStatus.text = "Live"
                matchLocation.visibility = View.GONE
            }

        } else {
            // Any other status, including null or unknown values, hides the status and both
            // scores, leaving their old text in place but unseen.
            holder.binding.apply {
                matchStatus.visibility = View.GONE
                teamAScore.visibility = View.GONE
                teamBScore.visibility = View.GONE

                layoutBg.setBackgroundColor(Color.parseColor("#bcbcbc"))
                verticalViewBg.setBackgroundColor(Color.parseColor("#bcbcbc"))
                horizontalViewBg.setBackgroundColor(Color.parseColor("#bcbcbc"))
                vsBackground.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#bcbcbc"))
            }

        }

        //location
        if (!fixture.MATCH_DESCRIPTION.isNullOrEmpty()) {
            // Location text falls back in order: description, then address, then a fixed "Not
            // Scheduled". For example, an empty description with an address set shows the address.
            holder.binding.matchLocation.text = fixture.MATCH_DESCRIPTION
        }else{
            if (!fixture.ADDRESS.isNullOrEmpty()) {
                holder.binding.matchLocation.text = fixture.ADDRESS
            } else {
                holder.binding.matchLocation.text = "Not Scheduled"
            }
        }

        // TEAMS must hold at least two entries, or this throws IndexOutOfBoundsException, and the
        // image code below indexes the same two slots.
        holder.binding.teamAName.text = fixture.TEAMS[0].TEAM_NAME
        holder.binding.teamB.text = fixture.TEAMS[1].TEAM_NAME

        //date,time
        if (fixture.MATCH_DATE_TIME_UTC > 0) {
            // Zero or negative times count as unset and show the format placeholders instead, and
            // date and time use the same test.
            holder.binding.matchDate.text =
                Utils.convertSecondToLocalDate(fixture.MATCH_DATE_TIME_UTC)

        } else {
            holder.binding.matchDate.text = "MMM DD, YYYY"
        }

        if (fixture.MATCH_DATE_TIME_UTC > 0) {
            holder.binding.matchTime.text = Utils.convertToLocalTime((fixture.MATCH_DATE_TIME_UTC))
        } else {
            holder.binding.matchTime.text = "HH:MM AA"
        }

        //images
        if (fixture.TEAMS[0].TEAM_IMAGE_URL.isNotEmpty()) {
            // An empty URL loads the default team drawable directly; otherwise that drawable is
            // passed alongside the URL.
            com.brinerio.cricdost.utils.Utils.loadImage(
                holder.binding.teamAImage, fixture.TEAMS[0].TEAM_IMAGE_URL,
                R.drawable.ic_def_team
            )
        } else {
            com.brinerio.cricdost.utils.Utils.loadImage(
                holder.binding.teamAImage, R.drawable.ic_def_team
            )
        }

        if (fixture.TEAMS[1].TEAM_IMAGE_URL.isNotEmpty()) {
            com.brinerio.cricdost.utils.Utils.loadImage(
                holder.binding.teamBImage, fixture.TEAMS[1].TEAM_IMAGE_URL,
                R.drawable.ic_def_team
            )
        } else {
            com.brinerio.cricdost.utils.Utils.loadImage(
                holder.binding.teamBImage, R.drawable.ic_def_team
            )
        }

        //remove level button
        if (fixture.canRemoveLevel) {
            // The button is set on every bind, so it can only be clicked on rows whose fixture has
            // canRemoveLevel set.
            holder.binding.deleteLevel.visibility = View.VISIBLE
        }
        else{
            holder.binding.deleteLevel.visibility = View.GONE

        }

    }

}
