/*
 * Runs the CricSpace feed screen: one RecyclerView whose CricSpaceFeedAdapter shows posts plus
 * featured matches, tournaments, live streams and nearby player and team carousels. Loading goes
 * through the fragment-scoped CricSpaceFeedViewModel, whose LiveData lists reach the adapter in
 * observeResponse. apiCall resets the page counters and fires all four loads, while the scroll
 * listener and carousel callbacks request further pages. Row actions go through the
 * activity-scoped CommonViewModel, guarded by its isLoading flag. Its responses, told apart by
 * apiType and referencePosition, update the local lists. The screen also shows the progress of
 * post uploads reported by the upload service.
 */
package com.brinerio.cricdost.cricspace.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.RadioButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coder.link.preview.library.LinkPreviewCallback
import com.coder.link.preview.library.SourceContent
import com.coder.link.preview.library.TextCrawler
import com.brinerio.cricdost.cricspace.PostShare
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.adapter.CricSpaceFeedAdapter
import com.brinerio.cricdost.cricspace.cricspacefeedrepository.CricSpaceFeedRepository
import com.brinerio.cricdost.cricspace.databinding.FragmentCricspaceBinding
import com.brinerio.cricdost.cricspace.databinding.ReportPostPopupBinding
import com.brinerio.cricdost.cricspace.room.CricSpaceFeed
import com.brinerio.cricdost.cricspace.viewmodel.CricSpaceFeedViewModel
import com.brinerio.cricdost.cricspace.viewmodel.CricSpaceFeedViewModelProviderFactory
import com.brinerio.cricdost.databinding.DialogConfirmPopupBinding
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.videoplayer.VideoPlayerActivity
import com.brinerio.cricdost.viewImage.ImageData
import com.brinerio.cricdost.viewImage.ImageViewActivity
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import kotlinx.coroutines.launch
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.JvmStatic
import com.brinerio.cricdost.utils.Constants

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** The feed's lists are array lists that the screen shortens in place when a row goes. */
private fun <T> List<T>.removeAt(index: Int): T = (this as MutableList<T>).removeAt(index)

/**
 * A simple [Fragment] subclass.
 * Use the [CricSpaceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CricSpaceFragment : Fragment(){

    // The host activity implements this to open a user profile; onAttach picks it up.
    interface CricspaceInterface{
        fun viewUser(userId : String)
    }

    // Null when the host does not implement CricspaceInterface; profile taps then do nothing.
    private var mListener: CricspaceInterface? = null
    private var param1: String? = null
    private var param2: String? = null

    private var _binding : FragmentCricspaceBinding? = null
    /**
     * This is valid only between onCreateView, which sets _binding, and onDestroyView, which clears
     * it. Reading it outside that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    // Calling the factory object runs its invoke, so this is the shared feed Room database,
    // fetched on first use.
    private val database by lazy {
        CricSpaceDatabaseFactory()
    }

    // Room-backed feed repository handed to the view model factory.
    private val repository by lazy { CricSpaceFeedRepository(database.cricSpaceFeedDao()) }
    // Fragment-scoped; holds the feed, carousel and featured lists together with their page
    // counters and positions.
    private val viewModel: CricSpaceFeedViewModel by viewModels{
        CricSpaceFeedViewModelProviderFactory(requireActivity().application, repository)
    }

    private val appRepository by lazy {
        // A new AppRepository from the factory, built the first time commonViewModel is created.
        AppRepositoryFactory()
    }

    // Activity-scoped, so other screens of the activity share its apiType, isLoading and
    // referencePosition. Actions here are dropped while isLoading is set.
    private val commonViewModel: CommonViewModel by activityViewModels {
        CommonViewModelProviderFactory(requireActivity().application, appRepository)
    }

    // Created with the fragment; its listeners are assigned in initRecyclerView.
    private val adapter = CricSpaceFeedAdapter()
    // Latest upload state from the upload observer. cancelAllUploads reads it, and
    // resetUploadStatus clears it.
    private var currentUploadInfo: UploadInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Needed so onCreateOptionsMenu is called for the notification entry.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCricspaceBinding.inflate(inflater, container, false)
        // Recycler setup and observers run here, once the binding exists and before the view is
        // returned.
        initRecyclerView()
        observeResponse()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First load on view creation. Swipe-to-refresh repeats the same full reload, and the feed
        // observer stops the refresh spinner.
        apiCall()
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            apiCall()
        }

        handleClickEvents()

        // Upload callbacks go to uploadObserver while this fragment's view lifecycle is active. That
        // property is initialised at construction, so it is already set here.
        RequestObserver(requireContext(), viewLifecycleOwner, uploadObserver)
    }

    private fun handleClickEvents() {
        // The cancel button on the upload panel either stops a running upload or just hides the
        // panel; see cancelAllUploads.
        binding.postUploadProgress.cancelAction.setOnClickListener{
            cancelAllUploads()
        }
    }

    fun apiCall() {
        // Starts the feed and both carousels from page 1 and their first position. It then issues
        // four independent loads, whose responses arrive separately through observeResponse.
        viewModel.currentPage = 1
        viewModel.playerCurrentPage = 1
        viewModel.teamCurrentPage = 1
        viewModel.playerListPosition = 0
        viewModel.teamListPosition = 0

        getFeaturedMatches()
        getFeaturedTournament()
        getLiveStreaming()
        getCricSpaceDataFromApi()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.cricspaceFeedRecycler.layoutManager = layoutManager
        // Routes taps inside a feed row by the tapped view's id. Unlisted ids, and the preview
        // area, do nothing.
        adapter.itemClickListener = { view: View, feed: CricSpaceFeed, position: Int ->
            when (view.id) {
                R.id.layout_like -> {
                    likeUnlikeApi(feed, position)
                }
                R.id.layout_comment, R.id.comment_count, R.id.comment_layout , R.id.comment_recycler_view -> {
                    // The comment sheet needs both the post id and its author's id; if either is
                    // null, nothing opens.
                    feed.POST_ID?.let { postId ->
                        feed.USER_ID?.let { userId ->
                            openCommentList(postId, userId)
                        }
                    }
                }
                R.id.layout_share -> {
                    // postShare is a suspend function, so it runs in the fragment's lifecycle
                    // scope and is cancelled if the fragment is destroyed.
                    lifecycleScope.launch {
                        postShare(feed,position)
                    }
                }
                R.id.layout_user_profile -> {
                    feed.USER_ID?.let { userId ->
                        mListener?.viewUser(userId)
                    }
                }
                R.id.player_view -> {
                    openVideoPlayer(feed)
                }
                R.id.image_one -> {
                    // The three image slots open the viewer at index 0, 1 or 2 of the post's media
                    // list.
                    openImageView(feed,0)
                }
                R.id.image_two ->{
                    openImageView(feed,1)
                }
                R.id.image_three->{
                    openImageView(feed,2)
                }
                R.id.preview_layout -> {
                }
                R.id.img_options -> {
                    showPostPopup(view, feed, position)
                }
            }
        }

        // Handles actions from nested carousels and cards, keyed by a type string. Ids come from
        // the bundle and default to "0" when missing.
        adapter.itemInteractionListener = { type, bundle, position ->
            if (type.equals("JOIN_TEAM")) {
                val teamId = bundle.getString("TEAM_ID", "0")
                joinTeam(teamId, position)
            } else if (type.equals("FOLLOW_PLAYER")) {
                val playerId = bundle.getString("USER_ID", "0")
                followPlayer(playerId, position)
            } else if (type.equals("LIVE_VIDEO")) {
                // A missing MATCH_ID becomes "0", which the check below turns into no action;
                // TEAM_ID is handled the same way.
                val matchId = bundle.getString("MATCH_ID", "0").toInt()
                if (matchId != 0)
                    Utils.openMatchDetails(requireContext(), matchId, "VIDEOS")
            } else if (type.equals("TEAM_DETAIL")) {
                val teamId = bundle.getString("TEAM_ID", "0").toInt()
                if (teamId != 0) {

                    val intent = Intent()
                    // Activities in other modules are started by class name, so a renamed class
                    // shows up only at run time, as an ActivityNotFoundException.
                    intent.setClassName(requireContext(), "com.brinerio.cricdost.team.view.TeamDetailActivity")
                    intent.putExtra("TEAM_ID", teamId)
                    startActivity(intent)
                }
            } else if (type.equals("TOURNAMENT_DETAIL")) {

                val intent = Intent()
                intent.setClassName(requireContext(), "com.brinerio.cricdost.tournament.view.TournamentDetailActivity")

                // TOURNAMENT_ID is passed on as a string, unlike TEAM_ID, which is converted to an
                // int first.
                intent.putExtra("TOURNAMENT_ID", bundle.getString("TOURNAMENT_ID", "0"))
                startActivity(intent)
            } else if (type.equals("PLAYER_DETAIL")) {
                mListener?.apply {
                    viewUser(bundle.getString("USER_ID", "0"))
                }
            } else if (type.equals("GET_TEAMS")) {
                // A page counter of 0 or less stops further team page requests. GET_PLAYERS uses
                // the player counter the same way.
                if (viewModel.teamCurrentPage>0) {
                    getCricSpaceTeams(position)
                }
            } else if (type.equals("CREATE_MATCH")) {
                val intent = Intent()
                intent.setClassName(requireContext(), "com.brinerio.match.CreateMatchActivity")
                startActivity(intent)
            }else if (type.equals("LOAD_PREVIEW")){
                loadPreviewForPost(position)
            }else if (type.equals("GET_PLAYERS")) {
                if (viewModel.playerCurrentPage>0) {
                    getCricSpacePlayer(position)
                }
            }else if (type.equals("MATCH_DETAIL")) {
                val matchId = bundle.getString("MATCH_ID", "0").toInt()
                if (matchId != 0) {
                    Utils.openMatchDetails(requireContext(), matchId,"")
                }
            }
        }

        binding.cricspaceFeedRecycler.adapter = adapter
        // The listener's page argument is ignored; the page to load is read from
        // viewModel.currentPage, and a value of 0 or less stops further loads.
        val scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (viewModel.currentPage > 0) {
                    getCricSpaceDataFromApi()
                }
            }
        }
        binding.cricspaceFeedRecycler.addOnScrollListener(scrollListener)
    }

    // Finds the first token of the post, split on spaces and line breaks, that URLUtil accepts as
    // a URL. It stores that token as postUrl and starts a preview crawl for the row, and later
    // tokens are not checked. For the post "Final tonight" with a link on the next line, the
    // tokens are "Final", "tonight" and the link, and the third starts the crawl. No such token,
    // or no text, leaves canCheckForPreview false.
    private fun loadPreviewForPost(position: Int) {
        val feed = viewModel._cricSpaceFeeds.value?.get(position)!!

        feed.POST?.let {
            for (text in it.split(" ", "\n").toTypedArray()) {
                if (URLUtil.isValidUrl(text)) {
                    feed.canCheckForPreview = true
                    feed.postUrl = text
                    // refreshes the row once the link preview has been fetched
                    // The callback copies the page's preview into the feed item and refreshes its row.
                    val linkPreviewCallback = CricSpaceLinkPreviewCallback(feed, this, position)
                    val textCrawler = TextCrawler()
                    textCrawler.makePreview(linkPreviewCallback, feed.postUrl)
                    break
                }else{
                    feed.canCheckForPreview = false
                }
            }
        }?: run {
            feed.canCheckForPreview = false
        }

    }

    // Called from the preview callback's background thread, so the redraw is posted to the UI
    // thread.
    internal fun notifyItemPosition(position: Int) {
        // Nothing is refreshed if the fragment is no longer attached when the preview returns.
        activity?.runOnUiThread {
            adapter.notifyItemChanged(position)
        }
    }

    // Each media item becomes an ImageData keyed by its index as a string, and the viewer opens at
    // pos.
    private fun openImageView(item: CricSpaceFeed, pos : Int) {
        val postImages = item.POST_IMAGES
        val arrayList = arrayListOf<ImageData>()

        if (postImages!!.size > 0){
            postImages.forEachIndexed { index, images ->
                arrayList.add(ImageData(index.toString(),images.POST_IMAGE_URL))
            }
        }
        val intent = Intent(requireContext(),ImageViewActivity::class.java)
        intent.putParcelableArrayListExtra("IMAGE_LIST",arrayList)
        intent.putExtra("IMAGE_POS",pos)
        startActivity(intent)
    }

    // Plays only the first media item, after passing its URL through Utils.generateValidUrl. A
    // post without media or a URL opens nothing.
    private fun openVideoPlayer(feed: CricSpaceFeed) {
        val images = feed.POST_IMAGES
        if (!images.isNullOrEmpty()){
            val url = images[0].POST_IMAGE_URL?.let { Utils.generateValidUrl(it) }
            if (!url.isNullOrEmpty()){
                val playerIntent = Intent(context, VideoPlayerActivity::class.java)
                playerIntent.putExtra("SOURCE",url)
                startActivity(playerIntent)
            }
        }

    }

    // Each call shows a new sheet under the same tag.
    private fun openCommentList(postId: String, postUserId: String) {
        val bottomSheet = CommentBottomSheetFragment.newInstance(postId, postUserId)
        bottomSheet.show(parentFragmentManager, "comment-list")

    }

    private fun showPostPopup(view: View, feed: CricSpaceFeed, position: Int) {
        val popupMenu = PopupMenu(requireContext(), view)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.post_menu, popupMenu.menu)

        // Same ownership split as in the comment menu: the author sees edit and delete, and others
        // see report and block.
        popupMenu.menu.findItem(R.id.report_post).isVisible = !isPostCreator(feed.USER_ID)
        popupMenu.menu.findItem(R.id.block_post).isVisible = !isPostCreator(feed.USER_ID)

        popupMenu.menu.findItem(R.id.edit_post).isVisible = isPostCreator(feed.USER_ID)
        popupMenu.menu.findItem(R.id.delete_post).isVisible = isPostCreator(feed.USER_ID)

        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.report_post -> {
                    reportPostDialog(feed, position)
                }
                R.id.block_post -> {
                    confirmToBlockUser(feed, position)
                }
                R.id.edit_post -> {
                    editPost(feed, position)
                }
                R.id.delete_post -> {
                    deletePost(feed, position)
                }
            }
            false
        }
        popupMenu.show()
    }

    private fun editPost(item: CricSpaceFeed, position: Int) {
        // Opens the post editor with the whole feed item as an extra.
        val intent = Intent(context,AddPostActivity::class.java)
        intent.putExtra("POST_DETAIL",item)
        startActivity(intent)
    }

    // Sends the text of the first entry in item.COMMENTS as a comment with an empty
    // PARENT_COMMENT_ID. The call is dropped if commonViewModel is busy.
    private fun addCommentsForPost(item: CricSpaceFeed, position: Int) {
        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
            subActionData.put("USER_ID", viewModel.userId)
            subActionData.put("POST_ID", item.POST_ID)
            subActionData.put("POST_USER_ID", item.USER_ID)
            subActionData.put("COMMENT", item.COMMENTS!![0].COMMENT)
            subActionData.put("PARENT_COMMENT_ID", "")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()
        if (!commonViewModel.isLoading) {
            commonViewModel.apiType = "AddCommentApi"
            val params = mapOf(
                "mod" to "CricSpace",
                "actionType" to "add-comments-for-post",
                "subAction" to subAction
            )
            commonViewModel.makeApiCall(params, position)
        }
    }

    private fun likeUnlikeApi(item: CricSpaceFeed, position: Int) {
        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
            subActionData.put("USER_ID", viewModel.userId)
            subActionData.put("POST_ID", item.POST_ID)
            subActionData.put("POST_USER_ID", item.USER_ID)
            // SIX carries the post's current IS_LIKED as 1 or 0, with null counted as 0. FOUR and
            // WICKET are always 0.
            subActionData.put("SIX", if (item.IS_LIKED == true) 1 else 0)
            subActionData.put("FOUR", 0)
            subActionData.put("WICKET", 0)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()
        // Like taps made while commonViewModel is busy are dropped, not queued. Every action below
        // uses the same guard.
        if (!commonViewModel.isLoading) {
            commonViewModel.apiType = "PostLikeApi"
            val params = mapOf(
                "mod" to "CricSpace",
                "actionType" to "add-post-like",
                "subAction" to subAction
            )
            commonViewModel.makeApiCall(params, position)
        }
    }

    private fun getCricSpaceDataFromApi() {

        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
            // CURRENT_PAGE is sent only while viewModel.currentPage is positive; apiCall sets it
            // to 1 before the first load.
            if (viewModel.currentPage > 0) {
                subActionData.put("CURRENT_PAGE", viewModel.currentPage)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()

        val params = mapOf(
            "mod" to "CricSpace",
            "actionType" to "get-cricspace-feeds-new",
            "subAction" to subAction
        )
        viewModel.makeApiCall(params)
    }

    // When a request is sent, the row is removed from the list and the adapter right away, without
    // waiting for the response. When commonViewModel is busy, nothing is sent and nothing is
    // removed.
    private fun deletePost(item: CricSpaceFeed, position: Int) {
        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
            subActionData.put("POST_USER_ID", viewModel.userId)
            subActionData.put("POST_ID", item.POST_ID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()
        if (!commonViewModel.isLoading) {
            commonViewModel.apiType = "PostDeleteApi"
            val params = mapOf(
                "mod" to "CricSpace",
                "actionType" to "delete-post",
                "subAction" to subAction
            )
            commonViewModel.makeApiCall(params, position)
            // Uses the file's removeAt extension, which treats the exposed list as mutable.
            viewModel._cricSpaceFeeds.value?.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }

    // Requests a page of nearby players using viewModel.playerCurrentPage; pos is handed to the
    // view model with the request.
    private fun getCricSpacePlayer(pos:Int) {
        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
            subActionData.put("PLAYER_CURRENT_PAGE", viewModel.playerCurrentPage)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()
        val params = mapOf(
            "mod" to "CricSpace",
            "actionType" to "get-nearby-cricspace-players",
            "subAction" to subAction
        )
        viewModel.getPlayersApiCall(params,pos)
    }

    // Requests a page of nearby teams using viewModel.teamCurrentPage; pos is handed to the view
    // model with the request.
    private fun getCricSpaceTeams(pos:Int) {
        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
            subActionData.put("TEAM_CURRENT_PAGE", viewModel.teamCurrentPage)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()
        val params = mapOf(
            "mod" to "CricSpace",
            "actionType" to "get-nearby-cricspace-teams",
            "subAction" to subAction
        )
        viewModel.getTeamApiCall(params,pos)
    }

    // Featured match cards need only the device key in the request.
    private fun getFeaturedMatches() {
        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()
        val params = mapOf(
            "mod" to "RoanuzLiveScore",
            "actionType" to "get-match-cards",
            "subAction" to subAction
        )
        viewModel.getFeaturedMatchApi(params)
    }

    private fun getFeaturedTournament() {
        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()
        val params = mapOf(
            "mod" to "Tournament",
            "actionType" to "get-organizer-tournaments",
            "subAction" to subAction
        )
        viewModel.getFeaturedTournamentApi(params)
    }

    // Always asks for the first page of at most 5 live streams for this screen; this list is not
    // paged further here.
    private fun getLiveStreaming() {
        val subActionData = JSONObject()
        try {
            subActionData.put("DEVICE_KEY", viewModel.deviceKey)
            subActionData.put("USER_ID", viewModel.userId)
            subActionData.put("TYPE", "LIVE")
            subActionData.put("PAGE_TYPE", "CRICSPACE")
            subActionData.put("CURRENT_PAGE", 1)
            subActionData.put("LIMIT", 5)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = subActionData.toString()
        val params = mapOf(
            "mod" to "MatchLiveStream",
            "actionType" to "get-live-stream-videos",
            "subAction" to subAction
        )
        viewModel.getLiveStreamingApi(params)
    }

    // Marks the player card as loading and redraws it before sending. The result observer then
    // removes the card on success or clears the flag on error, both at referencePosition.
    private fun followPlayer(playerId: String, position: Int) {
        val data = JSONObject()
        data.put("DEVICE_KEY", viewModel.deviceKey)
        data.put("TYPE", "PLAYER")
        data.put("REFERENCE_ID", playerId)
        data.put("IS_FOLLOW", 1)
        val subAction = data.toString()

        if (!commonViewModel.isLoading) {
            viewModel.playerList.value?.get(position)?.isLoading = true
            adapter.playerAdapter.notifyItemChanged(position)
            val params = mapOf(
                "mod" to "Connections",
                "actionType" to "update-following",
                "subAction" to subAction
            )
            commonViewModel.apiType = "FollowPlayer"
            // Set here too, since an offline or failed call keeps the previous request's position.
            commonViewModel.referencePosition = position
            commonViewModel.makeApiCall(params, position)
        }
    }

    // Follows the same flow as followPlayer for the team carousel, sending a join request for
    // teamId.
    private fun joinTeam(teamId: String, position: Int) {

        val data = JSONObject()
        data.put("DEVICE_KEY", viewModel.deviceKey)
        data.put("TEAM_ID", teamId)
        data.put("REQUEST_TYPE", "Received")
        val subAction = data.toString()
        if (!commonViewModel.isLoading) {
            viewModel.teamList.value?.get(position)?.isLoading = true
            adapter.teamAdapter.notifyItemChanged(position)
            val params = mapOf(
                "mod" to "Team",
                "actionType" to "send-request",
                "subAction" to subAction
            )
            commonViewModel.apiType = "JoinTeam"
            // Set here too, since an offline or failed call keeps the previous request's position.
            commonViewModel.referencePosition = position
            commonViewModel.makeApiCall(params, position)
        }
    }

    // Blocks the post's author. On success, the observer removes the feed row at
    // commonViewModel.referencePosition.
    private fun blockPlayerApi(feed: CricSpaceFeed, position: Int) {
        val data = JSONObject()
        data.put("DEVICE_KEY", viewModel.deviceKey)
        data.put("IS_BLOCK", 1)
        data.put("REFERENCE_ID", feed.USER_ID)
        val subAction = data.toString()
        if (!commonViewModel.isLoading) {
            val params = mapOf(
                "mod" to "Connections",
                "actionType" to "update-blocking",
                "subAction" to subAction
            )
            commonViewModel.apiType = "BlockPlayer"
            commonViewModel.makeApiCall(params, position)
        }
    }

    private fun reportPostApi(feed: CricSpaceFeed, reportType : String, addlInfo : String, position: Int) {

        val data = JSONObject()
        data.put("DEVICE_KEY", viewModel.deviceKey)
        data.put("REPORT_STATUS", reportType)
        data.put("POST_ID", feed.POST_ID)
        data.put("POST_USER_ID", feed.USER_ID)
        // ADDL_INFO is included only for non-empty text, which only the OTHER reason supplies.
        if (addlInfo.length>0 ){
            data.put("ADDL_INFO", addlInfo)
        }
        val subAction = data.toString()

        if (!commonViewModel.isLoading) {
            val params = mapOf(
                "mod" to "CricSpace",
                "actionType" to "report-post",
                "subAction" to subAction
            )
            commonViewModel.apiType = "ReportPost"
            commonViewModel.makeApiCall(params, position)
        }
    }

    // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
    // again when the view is recreated.
    private fun observeResponse() {
        viewModel.cricSpaceFeeds.observe(viewLifecycleOwner) { feeds ->
            binding.cricspaceFeedRecycler.setMediaObjects(feeds)
            // Each feed emission goes to the recycler's media handling and to the adapter, hides
            // the initial loader and ends any swipe refresh.
            adapter.submitList(feeds)
            binding.loading.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Carousel lists are applied together with their stored position, which apiCall resets to
        // 0.
        viewModel.playerList.observe(viewLifecycleOwner) { list ->
            adapter.setCricSpacePlayerList(list, viewModel.playerListPosition)
        }
        viewModel.teamList.observe(viewLifecycleOwner) { list ->
            adapter.setCricSpaceTeamList(list, viewModel.teamListPosition)
        }

        viewModel.featuredMatch.observe(viewLifecycleOwner) { matchCardsList ->
            adapter.setFeaturedMatches(matchCardsList)
        }

        viewModel.featuredTournament.observe(viewLifecycleOwner) { tournamentList ->
            adapter.setFeaturedTournament(tournamentList)
        }

        viewModel.liveStreaming.observe(viewLifecycleOwner) { liveStreamList ->
            adapter.setLiveStreaming(liveStreamList)
        }

        // Feed load results need no handling here; every branch is empty.
        viewModel.xscResponse.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                    }
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {
                    }
                    else -> {
                    }
                }
            }
        }

        // Responses are told apart by apiType, so each action must set apiType before its
        // makeApiCall. The affected row is the one at referencePosition.
        commonViewModel.xscResponse.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        if (commonViewModel.apiType.equals("JoinTeam", true)) {
                            // Each removal uses the file's removeAt extension and is followed by a
                            // matching notify, so the adapter stays in step with the list.
                            viewModel._teamList.value?.removeAt(commonViewModel.referencePosition)
                            adapter.teamAdapter.notifyItemRemoved(commonViewModel.referencePosition)
                        } else if (commonViewModel.apiType.equals("FollowPlayer", true)) {
                            viewModel._playerList.value?.removeAt(commonViewModel.referencePosition)
                            adapter.playerAdapter.notifyItemRemoved(commonViewModel.referencePosition)
                        }else if (commonViewModel.apiType.equals("ReportPost", true)) {
                            viewModel._cricSpaceFeeds.value?.removeAt(commonViewModel.referencePosition)
                            adapter.notifyItemRemoved(commonViewModel.referencePosition)
                        }else if (commonViewModel.apiType.equals("BlockPlayer", true)) {
                            viewModel._cricSpaceFeeds.value?.removeAt(commonViewModel.referencePosition)
                            adapter.notifyItemRemoved(commonViewModel.referencePosition)
                        }
                    }
                    is Resource.Error -> {
                        if (commonViewModel.apiType.equals("JoinTeam", true)) {
                            // getOrNull ignores a position that is no longer in the list, but the
                            // adapter row at that index is still redrawn.
                            viewModel.teamList.value?.getOrNull(commonViewModel.referencePosition)?.isLoading = false
                            adapter.teamAdapter.notifyItemChanged(commonViewModel.referencePosition)
                            Utils.showSnackBar(binding.root, "Request failed, please try again")
                        } else if (commonViewModel.apiType.equals("FollowPlayer", true)) {
                            viewModel.playerList.value?.getOrNull(commonViewModel.referencePosition)?.isLoading = false
                            adapter.playerAdapter.notifyItemChanged(commonViewModel.referencePosition)
                            Utils.showSnackBar(binding.root, "Request failed, please try again")
                        }
                    }
                    is Resource.Loading -> {
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun isPostCreator(feedUserId: String?): Boolean{
        // Compares with the signed-in user's id, ignoring case.
        return viewModel.userId.equals(feedUserId,true)
    }

    override fun onPause() {
        super.onPause()
        // Stops video playback when the screen leaves the foreground.
        binding.cricspaceFeedRecycler.setVideoPlaying(false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // The player is released before _binding is cleared, because it is reached through the
        // binding.
        binding.cricspaceFeedRecycler.releasePlayer()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Builds the share text and preview image, then hands them to PostShare. With POST "Great
    // knock", the message is the decoded text, a line break, the user's stored name, a space and
    // the fixed invitation. Without post text, the message starts with the name. The image is the
    // first media URL after generateValidUrl, or a fixed fallback image when the post has none.
    internal suspend fun postShare(feed: CricSpaceFeed, position: Int) {
        var shareMessage = "shared a post Open or Install CricDost app to view the complete post. "

        shareMessage = if (!feed.POST.isNullOrBlank()) {
            Utils.decodeEmoji(feed.POST) + "\n" + PrefUtils.getName("").toString() + " " + shareMessage
        } else {
            PrefUtils.getName("").toString() + " " + shareMessage
        }

        val images = feed.POST_IMAGES
        var postImage =""
        if (!images.isNullOrEmpty()){
             postImage = Utils.generateValidUrl(images[0].POST_IMAGE_URL!!)
        }

        if (postImage.isEmpty()) {
            postImage = "https://i.ytimg.com/vi/dQxiiuBr5lg/maxresdefault.jpg"
        }

        // POST_ID must be non-null here; PrefUtils supplies the user's mobile number, with an
        // empty default.
        PostShare(requireContext(), feed.POST_ID!!, PrefUtils.getUserMobile(""), shareMessage, postImage).share()
    }

    // Only the Yes button sends the block; close just dismisses the dialog.
    private fun confirmToBlockUser(feed: CricSpaceFeed, position: Int) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        val popupView = DialogConfirmPopupBinding.inflate(layoutInflater).apply {
            txtTitle.text = "BLOCK PLAYER"
            showDetail.text = "Are you sure to block this player?"
            txtUpdate.text = "Yes"
        }

        val dialog: AlertDialog = alertDialog.create()
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent) //to make round view

        popupView.txtUpdate.setOnClickListener {
            blockPlayerApi(feed, position)
            dialog.dismiss()
        }

        popupView.close.setOnClickListener { dialog.dismiss() }

        dialog.setView(popupView.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }

    // Follows the same selection rules as the comment report dialog, with an extra Inappropriate
    // Photo reason. Group taps uncheck others and tapping others clears the group, so at most one
    // reason is selected.
    private fun reportPostDialog(feed: CricSpaceFeed, position: Int) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        val popupView = ReportPostPopupBinding.inflate(layoutInflater).apply {
            txtTitle.text = "REPORT POST"
        }

        val dialog: AlertDialog = alertDialog.create()
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent) //to make round view

        popupView.inappropriatePhoto.setOnClickListener {
            popupView.others.isChecked = false
        }
        popupView.badBehaviour.setOnClickListener {
            popupView.others.isChecked = false
        }
        popupView.inappropriateMessage.setOnClickListener {
            popupView.others.isChecked = false
        }
        popupView.feelsSpam.setOnClickListener {
            popupView.others.isChecked = false
        }
        popupView.others.setOnClickListener {
            popupView.radioReport.clearCheck()
        }
        popupView.others.setOnCheckedChangeListener { _, b ->
            when {
                b -> {
                    popupView.addInfo.isEnabled = true
                }
                else -> {
                    popupView.addInfo.isEnabled = false
                    popupView.addInfo.setText("")
                }
            }
        }

        popupView.btnUpdate.setOnClickListener {
            // With nothing in the group checked, radioId is -1 and radio is null. Its text then
            // becomes the string "null", which matches no label, so the report goes out as OTHER.
            val radioId: Int = popupView.radioReport.checkedRadioButtonId
            // no button of the group is checked when "others" is chosen
            val radio: RadioButton? = popupView.root.findViewById(radioId)
            if (radio?.text.toString() == "Inappropriate Messages") {
                reportPostApi(feed,"MESSAGE", "", position)

            } else if (radio?.text.toString() == "Inappropriate Photo") {
                reportPostApi(feed,"PHOTO", "", position)

            } else if (radio?.text.toString() == "Bad Behaviour") {
                reportPostApi(feed,"BEHAVIOUR", "", position)

            } else if (radio?.text.toString() == "Feels like Spam") {
                reportPostApi(feed,"SPAM", "", position)

            }else {
                reportPostApi(feed,"OTHER", popupView.addInfo.text.toString(), position)
            }
            dialog.dismiss()
        }

        popupView.close.setOnClickListener { dialog.dismiss() }

        dialog.setView(popupView.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }


    // The arguments are read back in onCreate into param1 and param2.
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CricSpaceFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }


    /*upload service listener*/
    private val uploadObserver = object : RequestObserverDelegate {

        // Shows the panel and the percentage, capped at 99 so that 100 % is never shown before the
        // success or error callback. For example, a reported 100 displays as "99 %".
        override fun onProgress(context: Context, uploadInfo: UploadInfo) {

            currentUploadInfo = uploadInfo

            var progress = uploadInfo.progressPercent
            if (progress == 100) progress = 99

            Log.e("UploadService", "onProgress perc $progress")

            binding.postUploadProgress.layoutUpload.visibility = View.VISIBLE
            binding.postUploadProgress.txtProgress.text = "$progress %"
            binding.postUploadProgress.uploadProgress.progress = progress
        }

        // At 100 percent, an error is treated as a finished post and handled as a success with no
        // response. Below 100, the panel turns red with a failure message and two resets are
        // queued. The 3 s reset hides the panel first, so the 5 s one then finds it hidden and
        // does nothing.
        override fun onError(context: Context, uploadInfo: UploadInfo, throwable: Throwable) {
            try {
                currentUploadInfo = uploadInfo
                Log.e("UploadService", "onCancelled perc ${uploadInfo.progressPercent}")
                resetUploadStatus(3000)
                currentUploadInfo = uploadInfo

                if (uploadInfo.progressPercent != 100) {
                    binding.postUploadProgress.txtMessage.text = "Failed to upload!"
                    binding.postUploadProgress.txtMessage.setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(), R.color.colorRed
                            )
                        )
                    )
                    binding.postUploadProgress.txtProgress.visibility = View.GONE
                    // Shows one percent more than reported; for example, 40 becomes 41.
                    binding.postUploadProgress.uploadProgress.progress =
                        uploadInfo.progressPercent + 1
                    resetUploadStatus(5000)
                } else {
                    postUploadedSuccess(null)
                }
            } catch (exc: Exception) {

            }
        }

        // Passes the server reply to postUploadedSuccess and tells the user the post is awaiting
        // review.
        override fun onSuccess(
            context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse
        ) {
            currentUploadInfo = uploadInfo
            Log.e("UploadService", "onCompleted perc ${uploadInfo.progressPercent}")
            postUploadedSuccess(serverResponse)
            Utils.showSnackBar(binding.root, "Post is under review")

        }

        // In the upload service this follows both success and error. It schedules a reset after 5
        // s, which is skipped if an earlier reset has already hidden the panel.
        override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
            resetUploadStatus(5000)

        }

        override fun onCompletedWhileNotObserving() {

        }
    }

    // Shows the success text and schedules the panel reset; serverResponse is null when this is
    // reached from onError. The body is parsed as JSON and its XSCStatus compared with
    // Constants.XSC_SUCCESS. Malformed JSON or missing keys are caught and only printed.
    private fun postUploadedSuccess(serverResponse: ServerResponse?) {
        try {
            binding.postUploadProgress.txtMessage.text = "Posted Successfully!"
            binding.postUploadProgress.txtProgress.visibility = View.GONE
            resetUploadStatus(3000)

            if (serverResponse != null) {
                val response: String = serverResponse.bodyString
                val imageResponse = JSONObject(response)
                val status = imageResponse.getInt("XSCStatus")
                if (status == Constants.XSC_SUCCESS) {
                    val data: JSONObject = imageResponse.getJSONObject("XSCData")
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun resetUploadStatus(timeMs: Int) {
        // The delayed block is posted to the main looper with no tie to the lifecycle, which is
        // why the checks below are needed. If any check fails, nothing happens. Passing 0 still
        // posts, so the reset runs on the next main-thread turn.
        Handler(Looper.getMainLooper()).postDelayed({

            // Requiring the panel to be visible makes every reset after the first a no-op until
            // the panel is shown again.
            if (isAdded && context != null && _binding != null && binding.postUploadProgress.layoutUpload.visibility == View.VISIBLE) {
                try {
                    // Clearing the stored info means a later cancel tap only resets the panel.
                    currentUploadInfo = null
                    binding.postUploadProgress.txtProgress.visibility = View.VISIBLE
                    binding.postUploadProgress.layoutUpload.visibility = View.GONE
                    binding.postUploadProgress.txtMessage.text = "Uploading..."
                    binding.postUploadProgress.txtMessage.alpha = 1.0f
                    binding.postUploadProgress.uploadProgress.progress = 0
                    binding.postUploadProgress.txtProgress.text = "0 %"
                    binding.postUploadProgress.txtMessage.setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(), R.color.colorSecondary
                            )
                        )
                    )
                } catch (exc: Exception) {
                    Log.e("err 899", "through $exc")
                }
            }

        }, timeMs.toLong())
    }

    private fun cancelAllUploads() {
        // Stops uploads only while one is partway through, strictly between 0 and 100 percent.
        // Otherwise, including no upload info, 0 % or 100 %, it only hides the panel.
        // UploadService.stopAllUploads stops every upload of the service, not just this screen's.
        if (currentUploadInfo != null && currentUploadInfo!!.progressPercent < 100 && currentUploadInfo!!.progressPercent > 0) {
            UploadService.stopAllUploads()
        } else {
            resetUploadStatus(0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Adds the CricSpace toolbar menu.
        inflater.inflate(R.menu.menu_cricspace, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The notification item opens the app's notification screen and consumes the click. Other
        // items go to super, but false is returned whatever super returned.
        if (item.itemId == R.id.menu_notification) {

            Utils.openAppNotifications(requireContext())
            return true
        }
        super.onOptionsItemSelected(item)
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement CricspaceInterface, the cast throws
            // ClassCastException, which is logged; mListener then stays null.
            mListener = context as CricspaceInterface
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

}
