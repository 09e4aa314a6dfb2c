/*
 * Shows a mixed feed from a list of CricSpaceFeed items. Each item's IS_TYPE string, and for posts
 * its attached files, is turned into an integer view type, which picks the layout binding and
 * holder class in onCreateViewHolder. onBindViewHolder gives each holder the two listeners, then
 * binds it either to its own feed item or to a side list kept in this adapter. The nested adapters
 * for players, teams, featured matches, tournaments and live streams send their events to
 * itemInteractionListener as a type string plus a Bundle. The five list setters submit to the
 * matching nested adapter and rebind the feed row only when the list goes from empty to filled or
 * becomes empty.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeaturedMatchViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeaturedTournamentViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeedCreateMatchViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeedNearByPlayersViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeedNearByTeamsViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeedPostImageLandscapeViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeedPostImagePortraitViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeedPostImageViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeedPostVideoViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.FeedPostViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.LiveVideoViewHolder
import com.brinerio.cricdost.cricspace.adapter.CricSpaceRecyclerViewHolder.LoadingViewHolder
import com.brinerio.cricdost.cricspace.databinding.BottomLoadingBinding
import com.brinerio.cricdost.cricspace.databinding.RowCreateMatchBinding
import com.brinerio.cricdost.cricspace.databinding.RowFeaturedMatchBinding
import com.brinerio.cricdost.cricspace.databinding.RowFeaturedTournamentBinding
import com.brinerio.cricdost.cricspace.databinding.RowLiveStreamingBinding
import com.brinerio.cricdost.cricspace.databinding.RowNearbyPlayersBinding
import com.brinerio.cricdost.cricspace.databinding.RowNearbyTeamsBinding
import com.brinerio.cricdost.cricspace.databinding.RowPostBinding
import com.brinerio.cricdost.cricspace.databinding.RowPostImageBinding
import com.brinerio.cricdost.cricspace.databinding.RowPostImageLandscapeBinding
import com.brinerio.cricdost.cricspace.databinding.RowPostImagePotraitBinding
import com.brinerio.cricdost.cricspace.databinding.RowPostVideoBinding
import com.brinerio.cricdost.cricspace.room.CricSpaceFeed
import com.brinerio.cricdost.cricspace.room.FeaturedTournament
import com.brinerio.cricdost.cricspace.room.LiveScore
import com.brinerio.cricdost.cricspace.room.LiveStreaming
import com.brinerio.cricdost.cricspace.room.NearByPlayer
import com.brinerio.cricdost.cricspace.room.NearByTeam

/**
 * View type ids returned by getItemViewType; they must stay distinct. FEED_POST is 0, the same
 * value the base getItemViewType returns, so any IS_TYPE not listed there gets the text-only post
 * row.
 */
private const val FEED_POST = 0
private const val FEED_POST_DEFAULT = 1
private const val FEED_POST_PORTRAIT = 2
private const val FEED_POST_LANDSCAPE = 3
private const val FEED_POST_VIDEO = 4
private const val NEAR_PLAYER = 5
private const val NEAR_TEAM = 6
private const val CREATE_MATCH = 7
private const val FEATURED_MATCH = 8
private const val LIVE_VIDEO = 9
private const val FEATURED_TOURNAMENT = 10
private const val LOADING = 99

class CricSpaceFeedAdapter : ListAdapter<CricSpaceFeed, CricSpaceRecyclerViewHolder>(DiffCallback) {

    /**
     * Copied onto each holder in onBindViewHolder, so a new value only reaches rows bound after
     * the change. It receives the clicked view, the feed item and its position.
     */
    var itemClickListener: ((viewId: View, data: CricSpaceFeed, position: Int) -> Unit)? = null
    /**
     * Single sink for events from holders and nested adapters. The nested-adapter lambdas below
     * read this property each time they fire, so reassigning it affects them at once.
     */
    var itemInteractionListener: ((type: String, dataBundle: Bundle, position: Int) -> Unit)? = null

    /**
     * Kept in step with playerAdapter by setCricSpacePlayerList. It starts empty, so the first
     * non-empty list triggers a rebind of the players row.
     */
    private var playerList: List<NearByPlayer> = arrayListOf()
    /**
     * Forwards nested player events unchanged. The same instance is handed to whichever holder
     * binds the players row.
     */
    val playerAdapter = CricSpacePlayerAdapter { type: String, dataBundle: Bundle, position: Int ->
        itemInteractionListener?.invoke(type, dataBundle, position)
    }

    /**
     * Public, unlike playerList. Assigning it directly changes what onBindViewHolder passes to the
     * teams row but does not update teamAdapter; setCricSpaceTeamList updates both.
     */
    var teamList: List<NearByTeam> = arrayListOf()
    val teamAdapter = CricSpaceTeamAdapter { type: String, dataBundle: Bundle, position: Int ->
        itemInteractionListener?.invoke(type, dataBundle, position)
    }

    private var featureMatches: List<LiveScore> = arrayListOf()
    /**
     * Wraps the tapped match id in a Bundle under "MATCH_ID" and reports it as "MATCH_DETAIL" with
     * the position from the nested adapter.
     */
    private val featureMatchAdapter =
        FeaturedMatchAdapter { matchId: String, position: Int ->
            val bundle = Bundle()
            bundle.putString("MATCH_ID", matchId)
            itemInteractionListener?.invoke("MATCH_DETAIL", bundle, position)
        }

    var featureTournament: List<FeaturedTournament> = arrayListOf()
    /**
     * Same pattern for tournaments: the id goes under "TOURNAMENT_ID" and the type sent is
     * "TOURNAMENT_DETAIL".
     */
    private val featureTournamentAdapter =
        FeaturedTournamentAdapter { tournamentId: String, position: Int ->
            val bundle = Bundle()
            bundle.putString("TOURNAMENT_ID", tournamentId)
            itemInteractionListener?.invoke("TOURNAMENT_DETAIL", bundle, position)
        }

    var liveStreamingList: List<LiveStreaming> = arrayListOf()
    /**
     * Always reports position 0, whichever stream was tapped, so the listener must tell streams
     * apart by the "MATCH_ID" value in the Bundle.
     */
    private val liveStreamAdapter = LiveStreamingAdapter { stream: LiveStreaming ->
        val bundle = Bundle()
        bundle.putString("MATCH_ID", stream.MATCH_ID)
        itemInteractionListener?.invoke("LIVE_VIDEO", bundle, 0)
    }

    // The returned view types must match the cases handled in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        val obj = getItem(position)
        return when (obj.IS_TYPE) {
            "FEATURED_MATCHES" -> FEATURED_MATCH
            "FEATURED_TOURNAMENTS" -> FEATURED_TOURNAMENT
            "LIVE_VIDEO" -> LIVE_VIDEO
            "CREATE_MATCH" -> CREATE_MATCH
            "PLAYERS" -> NEAR_PLAYER
            "TEAMS" -> NEAR_TEAM
            "POST" -> {
                // A POST item picks its row from its images: none gives 0 (text only), a first
                // file of type VIDEO gives 4, exactly one image gives 1, and two or more give 3
                // when the first image is LANDSCAPE, else 2. A null POST_IMAGES counts as none.
                if (obj.POST_IMAGES?.isNotEmpty() == true) {
                    // Branch order decides ties. The video check runs first, so [VIDEO, image]
                    // gives 4 even with two files. Because empty lists are excluded above, size !=
                    // 1 here means two or more: [LANDSCAPE image, image] gives 3.
                    when {
                        // Only the first file's FILE_TYPE is checked; later files do not change
                        // the row type.
                        obj.POST_IMAGES!![0].FILE_TYPE == "VIDEO" -> FEED_POST_VIDEO
                        obj.POST_IMAGES!!.size != 1 -> {
                            when (obj.POST_IMAGES!![0].POST_IMAGE_TYPE) {
                                "LANDSCAPE" ->
                                    FEED_POST_LANDSCAPE
                                else -> FEED_POST_PORTRAIT
                            }
                        }
                        else -> FEED_POST_DEFAULT
                    }
                } else {
                    FEED_POST
                }
            }
            "LOADING" -> LOADING
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Every binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself. An id with no branch here throws, so each value getItemViewType can return needs a
     * case.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CricSpaceRecyclerViewHolder {
        return when (viewType) {
            FEATURED_MATCH -> {
                val binding =
                    RowFeaturedMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CricSpaceRecyclerViewHolder.FeaturedMatchViewHolder(binding)
            }
            FEATURED_TOURNAMENT -> {
                val binding = RowFeaturedTournamentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                CricSpaceRecyclerViewHolder.FeaturedTournamentViewHolder(binding)
            }
            FEED_POST_PORTRAIT -> {
                val binding = RowPostImagePotraitBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                CricSpaceRecyclerViewHolder.FeedPostImagePortraitViewHolder(binding)
            }
            FEED_POST_LANDSCAPE -> {
                val binding = RowPostImageLandscapeBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                CricSpaceRecyclerViewHolder.FeedPostImageLandscapeViewHolder(binding)
            }
            FEED_POST -> {
                val binding = RowPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CricSpaceRecyclerViewHolder.FeedPostViewHolder(binding)
            }
            FEED_POST_DEFAULT -> {
                val binding = RowPostImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CricSpaceRecyclerViewHolder.FeedPostImageViewHolder(binding)
            }
            FEED_POST_VIDEO -> {
                val binding = RowPostVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CricSpaceRecyclerViewHolder.FeedPostVideoViewHolder(binding)
            }
            NEAR_PLAYER -> {
                val binding =
                    RowNearbyPlayersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CricSpaceRecyclerViewHolder.FeedNearByPlayersViewHolder(binding)
            }
            NEAR_TEAM -> {
                val binding =
                    RowNearbyTeamsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CricSpaceRecyclerViewHolder.FeedNearByTeamsViewHolder(binding)
            }
            LIVE_VIDEO -> {
                val binding = RowLiveStreamingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                CricSpaceRecyclerViewHolder.LiveVideoViewHolder(binding)
            }
            CREATE_MATCH -> {
                val binding = RowCreateMatchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                CricSpaceRecyclerViewHolder.FeedCreateMatchViewHolder(binding)
            }
            LOADING -> {
                val binding =
                    BottomLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CricSpaceRecyclerViewHolder.LoadingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type provided")
        }
    }

    /**
     * Listeners are copied on every bind so a recycled holder always carries the current ones.
     * Post holders bind their own feed item. The carousel rows ignore the item at position and
     * bind the adapter's side lists, so their content comes from the setters, not the feed item.
     */
    override fun onBindViewHolder(holder: CricSpaceRecyclerViewHolder, position: Int) {
        holder.apply {
            itemClickListener = this@CricSpaceFeedAdapter.itemClickListener
            itemInteractionListener = this@CricSpaceFeedAdapter.itemInteractionListener
        }
        // Holder types with no branch, if any reach here, get only the listeners from above.
        when (holder) {
            is FeedCreateMatchViewHolder -> {
                holder.bind()
            }

            is FeedNearByPlayersViewHolder -> {
                holder.bind(playerAdapter, playerList)
            }

            is FeedNearByTeamsViewHolder -> {
                holder.bind(teamAdapter, teamList)
            }

            is FeedPostImagePortraitViewHolder -> {
                holder.bind(getItem(position))
            }

            is FeedPostImageViewHolder -> {
                holder.bind(getItem(position))
            }

            is FeedPostVideoViewHolder -> {
                holder.bind(getItem(position))
            }

            is FeedPostViewHolder -> {
                holder.bind(getItem(position))
            }

            is FeedPostImageLandscapeViewHolder -> {
                holder.bind(getItem(position))
            }

            is FeaturedMatchViewHolder -> {
                holder.bind(featureMatches, featureMatchAdapter)
            }

            is FeaturedTournamentViewHolder -> {
                holder.bind(featureTournament, featureTournamentAdapter)
            }

            is LiveVideoViewHolder -> {
                holder.bind(liveStreamingList, liveStreamAdapter)
            }

            is LoadingViewHolder -> {
                holder.bind()
            }
            else -> {}
        }
    }

    /**
     * pos must be the adapter position of the PLAYERS row. Example: [] to [a,b] sets isAtStart and
     * rebinds the row; [a,b] to [a,c] only lets playerAdapter's own diff update the nested items;
     * [a,b] to [] rebinds again.
     */
    fun setCricSpacePlayerList(playerList: List<NearByPlayer>, pos: Int) {
        val isAtStart = this.playerList.isEmpty()
        this.playerList = playerList
        this.playerAdapter.submitList(playerList)
        // A rebind runs the row holder's bind with the new list when the list changes between
        // empty and non-empty. Between two non-empty lists, submitList alone refreshes the nested
        // items.
        if (isAtStart || this.playerList.isEmpty()){
            notifyItemChanged(pos)
        }
    }

    /**
     * Same rule as setCricSpacePlayerList; teamListPosition must be the adapter position of the
     * TEAMS row.
     */
    fun setCricSpaceTeamList(teamList: List<NearByTeam>, teamListPosition: Int) {
        val isAtStart = this.teamList.isEmpty()
        this.teamList = teamList
        this.teamAdapter.submitList(teamList)
        if (isAtStart || this.teamList.isEmpty()){
            notifyItemChanged(teamListPosition)
        }
    }

    fun setFeaturedMatches(matches: List<LiveScore>) {
        // The rebind rule is the same as in setCricSpacePlayerList.
        val wasEmpty = this.featureMatches.isEmpty()
        this.featureMatches = matches
        this.featureMatchAdapter.submitList(matches)
        if (wasEmpty || this.featureMatches.isEmpty()){
            // The featured-matches row must be at adapter position 0 for this call to rebind it.
            notifyItemChanged(0)
        }
    }

    fun setFeaturedTournament(tournaments: List<FeaturedTournament>) {
        val wasEmpty = this.featureTournament.isEmpty()
        this.featureTournament = tournaments
        // Submits the same list reference that was just stored, so featureTournament and the
        // nested adapter hold one list.
        this.featureTournamentAdapter.submitList(this.featureTournament)
        if (wasEmpty || this.featureTournament.isEmpty()){
            // The featured-tournaments row must be at adapter position 2 for this call to rebind
            // it.
            notifyItemChanged(2)
        }
    }

    fun setLiveStreaming(streams: List<LiveStreaming>) {
        val wasEmpty = this.liveStreamingList.isEmpty()
        this.liveStreamingList = streams
        // The same rebind rule applies here: a change between empty and non-empty rebinds the row,
        // otherwise only the nested adapter updates.
        this.liveStreamAdapter.submitList(this.liveStreamingList)
        if (wasEmpty || this.liveStreamingList.isEmpty()){
            // The live-streaming row must be at adapter position 1 for this call to rebind it.
            notifyItemChanged(1)
        }
    }

    companion object {
        /**
         * Compares feed items by ID for identity and by equality for content.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<CricSpaceFeed>() {
            // Items with equal IDs count as the same row across submitted lists, so DiffUtil can
            // detect moves and in-place changes instead of remove-and-insert.
            override fun areItemsTheSame(
                oldItem: CricSpaceFeed,
                newItem: CricSpaceFeed
            ): Boolean {
                return oldItem.ID == newItem.ID
            }

            // Relies on CricSpaceFeed.equals. When it returns false for two items with the same
            // ID, DiffUtil dispatches a change for that row only, and onBindViewHolder runs for it
            // again.
            override fun areContentsTheSame(
                oldItem: CricSpaceFeed,
                newItem: CricSpaceFeed
            ): Boolean = oldItem == newItem
        }
    }
}
