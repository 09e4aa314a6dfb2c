/*
 * Shows a preview list of User rows with the same name, picture, skill icon and role styling as
 * SquadAdapter. Here the captain, vice-captain and keeper buttons and the delete area always pass
 * taps to assignRole, with no admin check. The delete area sends the code "remove", and the caller
 * decides what each code does. Role styling comes only from each User's flags at bind time, and no
 * positions are kept. ListAdapter diffs submitted lists through DiffUtilClass by userId.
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
import com.brinerio.match.databinding.RowSquadPreviewBinding

class SquadPreviewAdapter(
    private val context: Context,
    private val assignRole: (User, Int, String) -> Unit
) :
    ListAdapter<User, SquadPreviewAdapter.ViewHolder>(DiffUtilClass()) {

    inner class ViewHolder(
        var binding: RowSquadPreviewBinding,
        private val assignRole: (User, Int, String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Each listener reads bindingAdapterPosition at tap time, so a recycled holder reports
            // its current row, and NO_POSITION ignores the tap.
            binding.captain.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                assignRole(getItem(bindingAdapterPosition), bindingAdapterPosition, "c")
            }

            binding.viceCaptain.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                assignRole(getItem(bindingAdapterPosition), bindingAdapterPosition, "vc")
            }

            binding.wicketKeeper.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                assignRole(getItem(bindingAdapterPosition), bindingAdapterPosition, "wk")
            }

            // The position is read once into a local, so the same value is used for both getItem
            // and the callback.
            binding.layoutDelete.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                assignRole(getItem(position), position, "remove")
            }
        }
    }

    /**
     * Same diffing as SquadAdapter: rows match by userId and their contents are compared with
     * User's equals.
     */
    class DiffUtilClass : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Each new holder gets the adapter's assignRole, so every row sends its taps to the same
     * callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowSquadPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, assignRole)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {

            txtName.text = item.fullname
            Utils.loadImage(imgPlayerDp, item.userDp, R.drawable.default_profile_pic)

            // Only the exact strings "Batsman", "Bowler" and "Keeper" get their own icons; any
            // other value, null included, shows ic_bat_ball.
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

            // INVISIBLE keeps the role buttons' space, so a row with userId "0" lines up with the
            // others while showing no roles.
            if (item.userId == "0")
                layoutRoles.visibility = View.INVISIBLE
            else
                layoutRoles.visibility = View.VISIBLE

            // Buttons are never hidden here, so every row shows its captain and keeper state. The
            // flagged branch tints the existing background, and the other branch replaces it with
            // a new circle_border so a recycled holder loses an earlier tint.
            if (item.isMatchCaptain) {
                captain.setTextColor(Color.parseColor("#fff8f2"))
                captain.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor("#ff6f00"),
                        BlendModeCompat.SRC_ATOP
                    )
            } else {
                captain.setTextColor(Color.parseColor("#bcbcbc"))
                captain.background = ContextCompat.getDrawable(context, R.drawable.circle_border)
            }

            // Set to INVISIBLE on every bind, so the styling below only affects the view's state
            // while it stays hidden, and it still takes up its space in the row.
            viceCaptain.visibility = View.INVISIBLE
            if (item.isMatchViceCaptain) {
                viceCaptain.setTextColor(Color.parseColor("#fff8f2"))
                viceCaptain.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor("#2a4397"),
                        BlendModeCompat.SRC_ATOP
                    )
            } else {
                viceCaptain.setTextColor(Color.parseColor("#bcbcbc"))
                viceCaptain.background =
                    ContextCompat.getDrawable(context, R.drawable.circle_border)
            }

            // Same pattern as the captain button: the keeper's tint is applied with SRC_ATOP to
            // the current background, and a fresh circle_border drawable resets the button when
            // the flag is off.
            if (item.isMatchKeeper) {
                wicketKeeper.setTextColor(Color.parseColor("#fff8f2"))
                wicketKeeper.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor("#27c576"),
                        BlendModeCompat.SRC_ATOP
                    )
            } else {
                wicketKeeper.setTextColor(Color.parseColor("#bcbcbc"))
                wicketKeeper.background = ContextCompat.getDrawable(context, R.drawable.circle_border)
            }
        }
    }
}
