/*
 * Shows a list of tournaments in a RecyclerView, one row per Tournament, and reports row taps back
 * to a host by adapter position. Lists are handed in through ListAdapter's submitList, and
 * DiffUtilClass compares old and new lists first by id, then by full equality, so only changed
 * rows are rebound. Each ViewHolder keeps the row's bound views, onBindViewHolder fills them from
 * the item, and onClick forwards the position to the listener from setListener, which must be
 * called before any row is tapped.
 */
package com.brinerio.cricdost.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.R
import com.brinerio.cricdost.databinding.RowTournamentBinding
import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.utils.Utils

class TournamentAdapter : ListAdapter<Tournament, TournamentAdapter.ViewHolder>(DiffUtilClass()) {

    /**
     * Lateinit and set only through setListener, so a tap that arrives before setListener has run
     * reads it uninitialised and throws.
     */
    private lateinit var mListener:OnItemInteractionListener

    inner class ViewHolder(viewDataBinding:RowTournamentBinding):RecyclerView.ViewHolder(viewDataBinding.root),View.OnClickListener{

        val  code:TextView = viewDataBinding.txtCode
        val name: TextView = viewDataBinding.tournName
        val location: TextView = viewDataBinding.tournLocation
        val entryFee:TextView = viewDataBinding.entryFee
        val logo: ImageView = viewDataBinding.imgLogo
        val overs: TextView = viewDataBinding.totalOver
        val playerPerTeam: TextView = viewDataBinding.playerPerTeam
        val teams: TextView = viewDataBinding.totalTeams
        val tournamentDate: TextView = viewDataBinding.tournamentDate
        val admin: TextView = viewDataBinding.txtAdmin
        val pro:ImageView = viewDataBinding.pro

        init {
            viewDataBinding.root.setOnClickListener(this)
        }
        override fun onClick(v: View?) {
           // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
           // removed. Such a tap is ignored.
           if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
           // The listener gets only the adapter position, not the Tournament, and must look the
           // item up in the current list itself.
           mListener.onItemClicked(absoluteAdapterPosition)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RowTournamentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.code.text = item.code
        holder.name.text = item.name
        // The fee is prefixed with the app's currency symbol and a space; for example, a fee of
        // 500 shows as the symbol followed by " 500".
        holder.entryFee.text = Utils.currencySymbol + " " + item.entryFee
        holder.location.text = item.location
        Utils.loadImage(holder.logo,item.logo, R.drawable.ic_def_tournament)
        holder.teams.text = item.teamCount
        holder.playerPerTeam.text = item.playerCount
        holder.overs.text = item.overCount

        holder.admin.text = if (item.isAdmin){
            "Admin"
        } else {
            "Contact Admin"
        }

        // A range is built only when both timestamps are non-zero, so a tournament with a start
        // time but an end of 0 falls back to the preformatted dateStr.
        if (item.startTimestamp !=0L && item.endTimestamp !=0L) {
            holder.tournamentDate.text = "${Utils.convertSecondToLocalDate(item.startTimestamp)} " +
                    "- ${Utils.convertSecondToLocalDate(item.endTimestamp)}"
        } else
        {
            holder.tournamentDate.text = item.dateStr
        }

        // isPro is an Int flag: only the value 1 shows the badge, and any other value hides it
        // with GONE so it takes no space in the row.
        if (item.isPro==1){
            holder.pro.visibility = View.VISIBLE
        } else {
            holder.pro.visibility = View.GONE
        }
    }

    class DiffUtilClass : DiffUtil.ItemCallback<Tournament>() {
        override fun areItemsTheSame(oldItem: Tournament, newItem: Tournament): Boolean {
            // Identity is the id alone, so an edited tournament with the same id counts as the
            // same row and is animated as a change, not as a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Tournament, newItem: Tournament): Boolean {
            // Any difference reported by Tournament's equals makes DiffUtil rebind that row.
            return oldItem == newItem
        }
    }

    fun setListener(mListener: OnItemInteractionListener){
        this.mListener = mListener
    }
    interface OnItemInteractionListener{
        fun onItemClicked(position: Int)
    }
}
