/*
 * Binds featured tournaments to cards that show the name, date range, code, logo and banner.
 * Tapping a card passes the tournament's TOURNAMENT_ID and the row's adapter position to the
 * constructor callback. ListAdapter compares each submitted list with DiffUtilClass, matching rows
 * by id and rebinding them when their contents differ.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.databinding.LayoutFeaturedTournamentBinding
import com.brinerio.cricdost.cricspace.room.FeaturedTournament
import com.brinerio.cricdost.utils.Utils

class FeaturedTournamentAdapter(
    private val onClick: (tournamentId: String, position: Int) -> Unit
) : ListAdapter<FeaturedTournament, FeaturedTournamentAdapter.ViewHolder>(DiffUtilClass()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = LayoutFeaturedTournamentBinding
                .inflate(LayoutInflater.from(parent.context),
                    parent,
                    false),
            onClick = onClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            tournamentName.setText(item.NAME)
            // Both timestamps go through the same converter and are joined as "start to end".
            tournamentDate.setText("${Utils.convertSecondToLocalDate(item.START_DATE_UTC)} to " + Utils.convertSecondToLocalDate(item.END_DATE_UTC))
            tournamentCode.setText("CODE: ${item.TOURNAMENT_CODE}")
            // A null or blank URL loads the bundled default drawable directly. Otherwise the URL
            // is loaded with that drawable as its fallback. The banner below follows the same
            // pattern.
            if(item.IMAGE_URL.isNullOrBlank()) Utils.loadImage(view = tournamentLogo, resource = R.drawable.img_tourn_default_dp)
            else Utils.loadImage(view = tournamentLogo, url = item.IMAGE_URL, defaultResource = R.drawable.img_tourn_default_dp)
            if(item.BANNER_URL.isNullOrBlank()) Utils.loadImage(view = bannerImage, resource = R.drawable.img_tourn_default_cover)
            else Utils.loadImage(view = bannerImage, url = item.BANNER_URL, defaultResource = R.drawable.img_tourn_default_cover)
        }
    }

    /**
     * It is an inner class so that the click handler can reach the adapter's getItem.
     */
    inner class ViewHolder(
        val binding: LayoutFeaturedTournamentBinding,
        val onClick: (tournamentId: String, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // NO_POSITION is reported while the row is being removed or is not bound. A tap at
            // that moment is dropped rather than read at a stale index.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The item is looked up when the tap happens, so the id matches the current list
                // even after rows have moved.
                onClick.invoke(getItem(bindingAdapterPosition).TOURNAMENT_ID, bindingAdapterPosition)
            }
        }
    }

    private class DiffUtilClass : DiffUtil.ItemCallback<FeaturedTournament>() {
        override fun areItemsTheSame(oldItem: FeaturedTournament, newItem: FeaturedTournament): Boolean {
            // Rows are matched on the id field, not TOURNAMENT_ID.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FeaturedTournament, newItem: FeaturedTournament): Boolean {
            // Relies on FeaturedTournament's equals: any difference it reports makes the row
            // rebind.
            return oldItem == newItem
        }
    }
}
