/*
 * Lists a tournament's admins, where an item with isAddPlayer set shows an add-admin control
 * instead of a person's details. Taps go to the OnItemClickListener given through setListener: the
 * add control calls addAdmin, and the close control passes the tapped admin and its position to
 * removeAdmins. setAdminOrganiser stores the viewer's role flags, which decide during binding
 * whether the close and pop-up menu controls show. It must therefore be called before rows are
 * bound.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.TournamentInfoData
import com.brinerio.cricdost.tournament.databinding.RowTournamentAdminBinding
import com.brinerio.cricdost.utils.Utils

class TournamentAdminAdapter : ListAdapter<TournamentInfoData.XscData.Admins, TournamentAdminAdapter.ViewHolder>(
        DiffCallback
) {

    companion object {
        private val DiffCallback = object : DiffUtil.ItemCallback<TournamentInfoData.XscData.Admins>() {
            override fun areItemsTheSame(oldItem: TournamentInfoData.XscData.Admins, newItem: TournamentInfoData.XscData.Admins): Boolean {
                return oldItem.USER_ID == newItem.USER_ID
            }
            override fun areContentsTheSame(oldItem: TournamentInfoData.XscData.Admins, newItem: TournamentInfoData.XscData.Admins): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var isAdmin = false
    private var isOrganiser = false
    /**
     * Any tap before setListener is called throws UninitializedPropertyAccessException, since the
     * property is lateinit.
     */
    lateinit var mListener : OnItemClickListener;

    interface OnItemClickListener {
        fun removeAdmins(admin: TournamentInfoData.XscData.Admins, position: Int)
        fun addAdmin()
    }

    inner class ViewHolder(val binding: RowTournamentAdminBinding) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.close.setOnClickListener(this)
            binding.addAdmin.setOnClickListener(this)
        }
        override fun onClick(v: View) {
            if(v == binding.addAdmin) {
                mListener.addAdmin()
            } else if(v == binding.close){
                // Checked only for close, since addAdmin needs no position; a row without a
                // position cannot be looked up with getItem.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
                val admins = getItem(absoluteAdapterPosition)
                mListener.removeAdmins(admins, absoluteAdapterPosition)
            }
        }

    }

    fun setAdminOrganiser(isAdmin: Boolean, isOrganiser: Boolean) {
        this.isAdmin = isAdmin
        this.isOrganiser = isOrganiser
    }

    fun setListener(onItemClickListener: OnItemClickListener) {
        mListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTournamentAdminBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Name, user info and photo are set only for admin rows, with default_profile_pic passed
        // to loadImage alongside the URL.
        if(item.isAddPlayer) {
            holder.binding.addAdmin.visibility=View.VISIBLE
        } else {
            holder.binding.addAdmin.visibility=View.GONE
            holder.binding.playerName.text = item.FULL_NAME
            holder.binding.mobileNumber.text = item.USER_INFO
            Utils.loadImage(holder.binding.playerImage, item.IMAGE_URL, R.drawable.default_profile_pic)
        }
        // The menu is hidden on an organiser's row in every case, and on an admin's row when the
        // viewer is an admin; so an organiser who is not also an admin sees the menu on another
        // admin's row, but an admin viewer does not.
        if(isAdmin || isOrganiser) {
            holder.binding.close.visibility = View.VISIBLE
            // IS_ORGANIZER is a string flag compared against "1", while IS_ADMIN is tested as a
            // boolean.
            if(item.IS_ORGANIZER == "1") {
                holder.binding.popUpMenu.visibility = View.INVISIBLE
            } else if(item.IS_ADMIN && isAdmin) {
                holder.binding.popUpMenu.visibility = View.INVISIBLE
            } else {
                holder.binding.popUpMenu.visibility = View.VISIBLE
            }
        } else {
            // Viewers with neither role never see the menu; INVISIBLE rather than GONE keeps its
            // space in the row layout.
            holder.binding.popUpMenu.visibility = View.INVISIBLE
        }
    }
}
