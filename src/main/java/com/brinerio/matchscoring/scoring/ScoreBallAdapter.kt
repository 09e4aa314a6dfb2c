/*
 * Binds each OverData ball to a round chip in the over strip. The center text shows the runs or a
 * wicket, and the chip tint marks wickets, fours and sixes. A caption spells out any extras, and a
 * sync icon marks balls newer than the last synced one. The fragment owns the list and sets
 * isWideEnabled and lastSyncedBallId before it calls notifyDataSetChanged, so both must be set
 * before a redraw for it to use them. Holders are reused, so each bind first clears the two text
 * fields and writes every tint and visibility again.
 */
package com.brinerio.matchscoring.scoring

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.matchscoring.R
import com.brinerio.matchscoring.databinding.ScoreBallItemLayoutBinding
import com.brinerio.matchscoring.scoring.models.OverData

/**
 * Holds the list by reference. The fragment clears and refills this same ArrayList, so the adapter
 * sees the new balls after a notify.
 */
class ScoreBallAdapter(private val context: Context, private val overBallList: ArrayList<OverData>) :
    RecyclerView.Adapter<ScoreBallAdapter.ViewHolder>() {

    /**
     * When true, a wide's extra1 runs include one run for the wide itself, so the caption
     * subtracts one: 3 extra runs shows "WD+2". When false the full count is shown, so 3 shows
     * "WD+3".
     */
    var isWideEnabled = true
    /**
     * Ball ids up to this value count as synced and hide the icon. With 10, ball 10 hides it, ball
     * 11 spins it and ball 12 shows it still.
     */
    var lastSyncedBallId = 0 // used to track for last synced ball

    inner class ViewHolder(var binding: ScoreBallItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ScoreBallItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ball = overBallList[position]
        var extraText = ""
        // Cleared first because not every branch below writes extraInfo, and a reused holder would
        // otherwise keep the last ball's caption.
        holder.binding.extraInfo.text = ""
        holder.binding.runsInfo.text = ""
        holder.binding.overBall.text = ball.over
        if (ball.getIsWkt()) {
            // For example, 2 total runs on a wicket ball gives "2+W", and 0 gives just "W".
            val runs = if (ball.getTotalRuns() > 0) ("${ball.getTotalRuns()}+") else ""
            val score = runs + "W"
            holder.binding.runsInfo.text = score
            holder.binding.runsInfo.setTextColor(Color.WHITE)
            holder.binding.ballLayout.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.scoringRed)
            // The sync icon is tinted white so it shows on the red chip; non-wicket chips reset
            // the tint to null.
            holder.binding.imgSyncing.imageTintList =
                ContextCompat.getColorStateList(context, R.color.white)
        } else {
            holder.binding.imgSyncing.imageTintList = null
            holder.binding.runsInfo.text = "${ball.getTotalRuns()}"
            holder.binding.runsInfo.setTextColor(context.resources.getColor(R.color.colorTextDark))
            // Only exactly 4 or 6 total runs get the yellow or green chip. Every other count,
            // including 5 or 7, stays white.
            when (ball.getTotalRuns()) {
                4 -> holder.binding.ballLayout.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.scoring_yellow)
                6 -> holder.binding.ballLayout.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.scoreLightGreen)
                else -> holder.binding.ballLayout.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.white)
            }
        }
        when {
            // The !! makes a null extras2Type throw, so the model must carry an empty string when
            // there is no second extra. A non-empty second extra wins over the extra1Type branch.
            ball.extras2Type!!.isNotEmpty() -> {
                // Only "lb" and "b" second extras produce a caption. For example, extra1 "nb" with
                // extras2Runs 2 and extras2Type "lb" gives "NB+2LB"; other values leave extraInfo
                // empty.
                when (ball.extras2Type) {
                    "lb", "b" -> {
                        holder.binding.extraInfo.text = ball.extra1Type!!.toUpperCase() + "+" + ball.extras2Runs + ball.extras2Type!!.toUpperCase()
                    }
                }

            }
            ball.extra1Type!!.isNotEmpty() -> {
                when (ball.extra1Type) {
                    "wd" -> {
                        extraText = when {
                            isWideEnabled -> {
                                // With wides counted, 1 extra run leaves nothing after the
                                // subtraction, so the caption is just "WD".
                                if (ball.getExtra1Runs() - 1 > 0) {
                                    "+${ball.getExtra1Runs() - 1}"
                                } else {
                                    ""
                                }
                            }
                            // With wides not counted, any positive run count is shown whole.
                            ball.getExtra1Runs() > 0 -> {
                                "+${ball.getExtra1Runs()}"
                            }
                            else -> {
                                ""
                            }
                        }
                        holder.binding.extraInfo.text = ball.extra1Type!!.uppercase() + extraText
                    }
                    "nb" -> {
                        // The no-ball caption uses getRuns rather than the extras: 4 runs off the
                        // bat shows "NB+4".
                        extraText = if (ball.getRuns() > 0) {
                            "+${ball.getRuns()}"
                        } else {
                            ""
                        }
                        holder.binding.extraInfo.text = ball.extra1Type!!.uppercase() + extraText
                    }
                    "b", "lb" -> {
                        // Runs come before the type with a space, so 3 total runs shows "3 LB" and
                        // zero runs leaves a leading space, " LB".
                        val runs = if (ball.getTotalRuns() > 0) ball.getTotalRuns().toString() else ""
                        holder.binding.extraInfo.text = runs + " " + ball.extra1Type!!.uppercase()
                    }
                }

            }
        }
        //logic for syncing
        if (lastSyncedBallId >= ball.thisBallId) {
            holder.binding.imgSyncing.visibility = View.GONE
        } else {
            // The ball right after the last synced one is the one being synced, so only it gets
            // the rotating animation. Later unsynced balls show a still icon.
            if (lastSyncedBallId + 1 == ball.thisBallId) {        //for syncing ball
                val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
                holder.binding.imgSyncing.startAnimation(animation)
            } else {
                // Stops a spin left over from a ball this reused holder showed earlier.
                holder.binding.imgSyncing.clearAnimation()
            }
            holder.binding.imgSyncing.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return overBallList.size
    }
}
