/*
 * Shows a list of User rows in a RecyclerView, each with a name, a picture, a skill icon and role
 * buttons, and passes role button taps to the assignRole callback given to the constructor.
 * ListAdapter diffs each submitted list through DiffUtilClass, matching rows by userId. The
 * isAdmin flag is read both while binding and inside the click listeners. It decides whether the
 * captain and keeper buttons appear and whether taps are passed on, so set it before rows are
 * bound, or rebind after changing it. Binding also records the positions of the rows flagged as
 * captain or keeper.
 */
package com.brinerio.match.create.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.R
import com.brinerio.match.databinding.RowSquadBinding

/**
 * assignRole receives the row's User, its adapter position and a role code string: "c", "vc" or
 * "wk".
 */
class SquadAdapter(
    private val context: Context,
    private val assignRole: (User, Int, String) -> Unit
) :
    ListAdapter<User, SquadAdapter.ViewHolder>(DiffUtilClass()) {

    var isAdmin = false
    /**
     * Hold the adapter position of the most recently bound row whose user is flagged as captain or
     * keeper, and stay -1 until such a row is bound; only onBindViewHolder writes them.
     */
    var captainPos = -1
    var viceCaptainPos = -1
    var keeperPos = -1

    inner class ViewHolder(
        var binding: RowSquadBinding,
        private val assignRole: (User, Int, String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached once per holder and read bindingAdapterPosition at tap time, so a
         * recycled holder reports the row it currently shows. NO_POSITION, as for a row being
         * removed, turns the tap into a no-op, and isAdmin is also checked at tap time.
         */
        init {
            binding.captain.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isAdmin)
                    assignRole(getItem(bindingAdapterPosition), bindingAdapterPosition, "c")
            }

            binding.viceCaptain.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isAdmin)
                    assignRole(getItem(bindingAdapterPosition), bindingAdapterPosition, "vc")
            }

            binding.wicketKeeper.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isAdmin)
                    assignRole(getItem(bindingAdapterPosition), bindingAdapterPosition, "wk")
            }
        }
    }

    class DiffUtilClass : DiffUtil.ItemCallback<User>() {
        /**
         * Matching by userId lets DiffUtil treat an edited user as the same row, so the row is
         * updated instead of removed and re-added; areContentsTheSame relies on User's equals.
         */
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSquadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, assignRole)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {

            txtName.text = item.fullname
            Utils.loadImage(imgPlayerDp, item.userDp, R.drawable.default_profile_pic)

            // Matching is exact and case-sensitive, so "batsman" or a null skill falls to else and
            // gets ic_bat_ball.
            when (item.skills) {
                "Batsman" -> {
                    imgSkills.setImageResource(R.drawable.ic_bat)
                    imgSkills.visibility = View.VISIBLE
                }
                "Bowler" -> {
                    imgSkills.setImageResource(R.drawable.ic_ball)
                    imgSkills.visibility = View.VISIBLE
                }
                "Keeper" -> {
                    imgSkills.setImageResource(R.drawable.ic_keeper)
                    imgSkills.visibility = View.VISIBLE
                }
                else -> {
                    imgSkills.setImageResource(R.drawable.ic_bat_ball)
                    imgSkills.visibility = View.VISIBLE
                }
            }

            txtSkills.text = item.skills

            // INVISIBLE rather than GONE keeps the space taken by the role buttons, so rows with
            // userId "0" keep the same layout as the others.
            if (item.userId == "0")
                layoutRoles.visibility = View.INVISIBLE
            else
                layoutRoles.visibility = View.VISIBLE

            viceCaptain.visibility = View.GONE

            // Visibility is reset on every bind because holders are recycled. A flagged captain or
            // keeper button is forced VISIBLE further down, so non-admins still see the roles that
            // are already assigned.
            if (isAdmin) {
                captain.visibility = View.VISIBLE
                wicketKeeper.visibility = View.VISIBLE
            } else {
                captain.visibility = View.GONE
                wicketKeeper.visibility = View.GONE
            }

            // The highlight tints the current background with SRC_ATOP. The else branch swaps in a
            // new circle_border drawable so that a recycled holder drops an earlier tint.
            if (item.isMatchCaptain) {
                captainPos = position
                captain.visibility = View.VISIBLE
                captain.setTextColor(Color.parseColor("#fff8f2"))
                captain.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor("#ff6f00"),
                        BlendModeCompat.SRC_ATOP
                    )
            } else {
                captain.setTextColor(Color.parseColor("#bcbcbc"))
                captain.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_border
                )
            }

            if (item.isMatchKeeper) {
                keeperPos = position
                wicketKeeper.visibility = View.VISIBLE
                wicketKeeper.setTextColor(Color.parseColor("#fff8f2"))
                wicketKeeper.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor("#27c576"),
                        BlendModeCompat.SRC_ATOP
                    )
            } else {
                wicketKeeper.setTextColor(Color.parseColor("#bcbcbc"))
                wicketKeeper.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.circle_border
                )
            }
        }
    }

    /**
     * Changes only the flag; rows that are already bound keep their button visibility until they
     * are bound again.
     */
    fun setIsAdmin(admin: Boolean) {
        isAdmin = admin
    }
}
