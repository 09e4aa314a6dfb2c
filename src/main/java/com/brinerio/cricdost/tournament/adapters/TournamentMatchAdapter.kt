/*
 * Lists tournament matches as rows showing the date, ground, match code, group, match number, both
 * teams with logos and scores, a status badge and a result line. Rows are diffed by MATCH_ID
 * through DiffCallback, and onBindViewHolder rebuilds every field from the item because holders
 * are reused. When SCORE_DETAILS.STATUS is false, the row is drawn as upcoming with no scores.
 * When it is true, the badge, scores and result come from SCORE_DETAILS. A tap anywhere on a row
 * passes the match id, parsed to Int, to the onMatchClicked callback given to the constructor.
 */
package com.brinerio.cricdost.tournament.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.tournament.R
import com.brinerio.cricdost.tournament.data.MatchData
import com.brinerio.cricdost.tournament.databinding.RowTournamentMatchBinding
import com.brinerio.cricdost.utils.Utils
import java.util.Locale

class TournamentMatchAdapter(private val onMatchClicked: (Int) -> Unit) :
    ListAdapter<MatchData.XscData.Matches, TournamentMatchAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowTournamentMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onMatchClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            matchDate.text =
                Utils.convertSecondToLocalDate(item.MATCH_DETAILS.MATCH_DATE_TIME_UTC)
            groundName.text = item.MATCH_DETAILS.GROUND_NAME

            // All four badges are hidden first so that a recycled holder never keeps an earlier
            // row's badge. At most one is shown again below.
            statusAbandoned.visibility = View.GONE
            statusComplete.visibility = View.GONE
            statusLive.visibility = View.GONE
            statusUpcoming.visibility = View.GONE

            matchCode.text = item.MATCH_DETAILS.MATCH_CODE

            val groupNameText = item.MATCH_DETAILS.GROUP_NAME.toString()
            if (groupNameText.length > 0) {
                groupNameLayout.visibility = View.VISIBLE
                groupName.text = item.MATCH_DETAILS.GROUP_NAME
            } else {
                groupNameLayout.visibility = View.GONE
            }
            matchNumber.text = "Match No: ${item.MATCH_DETAILS.MATCH_NO}"

            // An empty URL loads the default team drawable directly. Otherwise the URL is loaded
            // with that same drawable passed as the third argument.
            if (item.MATCH_DETAILS.TEAM_A.IMAGE_URL.length > 0) {
                Utils.loadImage(
                    teamAImage, item.MATCH_DETAILS.TEAM_A.IMAGE_URL, R.drawable.ic_def_team
                )
            } else {
                Utils.loadImage(teamAImage, R.drawable.ic_def_team)
            }

            teamAName.text = item.MATCH_DETAILS.TEAM_A.TEAM_NAME

            if (item.SCORE_DETAILS.STATUS) {
                // Uppercasing with Locale.ROOT makes the match case-insensitive whatever the
                // device locale, so "Live" selects the live badge. Any value other than the four
                // listed leaves all badges hidden.
                when (item.SCORE_DETAILS.CURRENT_STATUS.toUpperCase(Locale.ROOT)) {
                    "LIVE" -> statusLive.visibility = View.VISIBLE
                    "COMPLETED" -> statusComplete.visibility =
                        View.VISIBLE
                    "ABANDONED" -> statusAbandoned.visibility =
                        View.VISIBLE
                    "UPCOMING" -> statusUpcoming.visibility =
                        View.VISIBLE
                }

                // Whether RUNS is present decides if a score shows. RUNS "150", WICKETS "4" and
                // OVERS "18.3" give "150/4" and "(18.3)". Empty or null RUNS hides the score and
                // puts "Yet to start" in the overs field.
                if (!item.SCORE_DETAILS.TEAM_A.RUNS.isNullOrEmpty()) {
                    teamAScore.visibility = View.VISIBLE
                    teamAScore.text =
                        "${item.SCORE_DETAILS.TEAM_A.RUNS}/${item.SCORE_DETAILS.TEAM_A.WICKETS}"

                    teamAOvers.text = "(${item.SCORE_DETAILS.TEAM_A.OVERS})"
                } else {
                    teamAScore.visibility = View.GONE
                    teamAOvers.text = "Yet to start"
                }
            } else {
                // Without score details the row always counts as upcoming, whatever CURRENT_STATUS
                // says.
                statusUpcoming.visibility = View.VISIBLE
                teamAScore.visibility = View.GONE
                teamAOvers.text = "Yet to start"
            }
            if (item.MATCH_DETAILS.TEAM_B.IMAGE_URL.length >0) {
                Utils.loadImage(
                    teamBImage,
                    item.MATCH_DETAILS.TEAM_B.IMAGE_URL,
                    R.drawable.ic_def_team
                )
            } else {
                Utils.loadImage(teamBImage, R.drawable.ic_def_team)
            }

            teamBName.text = item.MATCH_DETAILS.TEAM_B.TEAM_NAME

            // Team B repeats the team A checks on STATUS. The badge was already set in the first
            // STATUS block.
            if (item.SCORE_DETAILS.STATUS) {
                if (!item.SCORE_DETAILS.TEAM_B.RUNS.isNullOrEmpty()) {
                    teamBScore.visibility = View.VISIBLE
                    teamBScore.text =
                        "${item.SCORE_DETAILS.TEAM_B.RUNS}/${item.SCORE_DETAILS.TEAM_B.WICKETS}"

                    teamBOvers.text = "(${item.SCORE_DETAILS.TEAM_B.OVERS})"
                } else {
                    teamBScore.visibility = View.GONE
                    teamBOvers.text = "Yet to start"
                }

                // A non-empty RESULT replaces the prompt. Otherwise the text invites a tap, which
                // opens the match through onClick.
                if (!item.SCORE_DETAILS.RESULT.isNullOrEmpty()) {
                    matchResult.visibility = View.VISIBLE

                    matchResult.text = item.SCORE_DETAILS.RESULT
                } else {
                    matchResult.text = "Click to View Details"
                }
            } else {
                teamBScore.visibility = View.GONE
                teamBOvers.text = "Yet to start"
                matchResult.text = "Click to View Details"
            }
        }
    }

    /**
     * The class is inner so that onClick can call the outer getItem. The whole row root is the
     * click target.
     */
    inner class ViewHolder(
        val binding: RowTournamentMatchBinding,
        private val onMatchClicked: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // MATCH_ID must parse as an Int, or this throws. A tap with no position is ignored.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            onMatchClicked(getItem(absoluteAdapterPosition).MATCH_DETAILS.MATCH_ID.toInt())
        }

    }

    companion object {
        private val DiffCallback =
            object : DiffUtil.ItemCallback<MatchData.XscData.Matches>() {
                override fun areItemsTheSame(
                    oldItem: MatchData.XscData.Matches, newItem: MatchData.XscData.Matches
                ): Boolean {
                    // Two rows are the same match when their MATCH_IDs match. areContentsTheSame
                    // then uses equals to decide whether the row is rebound.
                    return oldItem.MATCH_DETAILS.MATCH_ID == newItem.MATCH_DETAILS.MATCH_ID
                }

                override fun areContentsTheSame(
                    oldItem: MatchData.XscData.Matches,
                    newItem: MatchData.XscData.Matches
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
