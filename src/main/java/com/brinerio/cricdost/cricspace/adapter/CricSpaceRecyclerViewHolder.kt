/*
 * Binds the rows of a mixed feed list. A sealed base holder carries shared routines that fill a
 * post's header, text with link preview, image grid, video thumbnail and footer. Each nested post
 * holder calls them in the order header, text, media, footer. Section rows instead host a
 * horizontal nested list whose adapter the caller passes in. Taps leave through itemClickListener
 * together with the tapped view, and data requests leave through itemInteractionListener as action
 * strings; while a listener is null, its events are dropped. Visibility is set on both branches of
 * each choice, so a recycled holder does not keep the previous post's layout.
 */
package com.brinerio.cricdost.cricspace.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.brinerio.cricdost.cricspace.R
import com.brinerio.cricdost.cricspace.databinding.BottomLoadingBinding
import com.brinerio.cricdost.cricspace.databinding.LayoutImageBinding
import com.brinerio.cricdost.cricspace.databinding.LayoutImagesPortraitBinding
import com.brinerio.cricdost.cricspace.databinding.LayoutPostContentTextBinding
import com.brinerio.cricdost.cricspace.databinding.LayoutPostContentVideoBinding
import com.brinerio.cricdost.cricspace.databinding.LayoutPostFooterBinding
import com.brinerio.cricdost.cricspace.databinding.LayoutPostHeaderBinding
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
import com.brinerio.cricdost.cricspace.room.PostImages
import com.brinerio.cricdost.utils.CustomSnapHelper
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The base class owns the two outgoing callbacks and the shared setUp routines. Subclasses only
 * choose which routines to call for their row binding, and they tag the root view with the holder.
 */
sealed class CricSpaceRecyclerViewHolder(val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Carries requests that the owner must act on. The action names used below are LOAD_PREVIEW,
     * GET_PLAYERS, GET_TEAMS and CREATE_MATCH. Every call in this file passes an empty Bundle, so
     * the action string and position are the whole message. The position is read when the event
     * fires, not when the row was bound.
     */
    var itemInteractionListener: ((action: String, data: Bundle, position: Int) -> Unit)? = null
    /**
     * Every tap target in the post rows reports here with the same feed object. The receiver must
     * tell the actions apart by the view passed in, for example the options icon versus the like
     * button.
     */
    var itemClickListener: ((view: View, data: CricSpaceFeed, position: Int) -> Unit)? = null
    /**
     * Starts empty and is filled by the coroutine in init. setUpFooter reads it only for posts
     * with no likes, to show the viewer's own picture next to the prompt.
     */
    var userImageUrl = ""
    var userName = ""
    var userId = ""

    /**
     * Each holder instance starts its own coroutine to read the viewer's details. Until it assigns
     * them, the three fields keep their empty-string defaults.
     */
    init {
        GlobalScope.launch {
            userImageUrl = PrefUtils.getUserPicUrl("")
            userName = PrefUtils.getName("")
            // The string passed to each PrefUtils call is the fallback argument for that read, so
            // userId falls back to "0" rather than empty.
            userId = PrefUtils.getUserId("0")
        }
    }

    /**
     * Fills the author row of a post. It also wires the options icon and the profile area to
     * itemClickListener.
     */
    fun setUpHeader(headerBinding: LayoutPostHeaderBinding, feed: CricSpaceFeed) {
        // The name is emoji-decoded and then capitalised. A null POSTED_BY short-circuits the let
        // chain, so the text is set to null and the field shows empty.
        headerBinding.userName.text =
            feed.POSTED_BY?.let { Utils.decodeEmoji(it) }?.let { Utils.capitalizeFirstLetter(it) }

        // A null or blank ADDRESS shows the literal "CricDost" instead, so the location line is
        // never left blank.
        if (feed.ADDRESS.isNullOrBlank()) headerBinding.location.text = "CricDost"
        else headerBinding.location.text = Utils.capitalizeFirstLetter(feed.ADDRESS)

        // With no URL, the default drawable is loaded on its own. Otherwise the same drawable is
        // passed along with the URL to Utils.loadImage.
        if (feed.USER_IMAGE_URL.isNullOrBlank())
            Utils.loadImage(headerBinding.userImage, R.drawable.default_profile_pic)
        else Utils.loadImage(
            headerBinding.userImage,
            feed.USER_IMAGE_URL, R.drawable.default_profile_pic
        )
        // A null CREATED_DATE makes the let return null, which clears the time text.
        headerBinding.creationTime.text = feed.CREATED_DATE?.let {
            Utils.capitalizeFirstLetter(it)
        }

        // Both taps pass the same feed and the position current at click time. The receiver
        // separates "options" from "open profile" only by the view it gets.
        headerBinding.imgOptions.setOnClickListener {
            itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
        }
        headerBinding.layoutUserProfile.setOnClickListener {
            itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
        }
    }

    /**
     * Picks one of three layouts for the text area. With a blank POST, the text and both previews
     * are hidden, whatever URL data the feed holds. With text but no postUrl, only the text shows,
     * and a preview fetch may be requested. With text and a postUrl, the YouTube preview or the
     * general preview is shown, chosen by IS_YOUTUBE_LINK.
     */
    fun setUpPostText(postContentLayout: LayoutPostContentTextBinding, feed: CricSpaceFeed) {
        if (feed.POST.isNullOrBlank()) {
            postContentLayout.postContent.visibility = View.GONE
            postContentLayout.layoutPostedUrl.urlPreviewLayout.visibility = View.GONE
            postContentLayout.layoutPostedYtUrl.ytUrlPreviewLayout.visibility = View.GONE
        } else {
            postContentLayout.postContent.text = Utils.decodeEmoji(feed.POST)
            postContentLayout.postContent.visibility = View.VISIBLE

            // postUrl is read without a null check, so the model keeps it non-null. An empty value
            // means no preview data is available yet.
            if (feed.postUrl.isEmpty()) {
                postContentLayout.layoutPostedUrl.urlPreviewLayout.visibility = View.GONE
                postContentLayout.layoutPostedYtUrl.ytUrlPreviewLayout.visibility = View.GONE
                // LOAD_PREVIEW is sent on every bind while postUrl stays empty and
                // canCheckForPreview is true. Whether repeat binds cause repeat fetches depends on
                // the owner clearing that flag or filling postUrl.
                if (feed.canCheckForPreview) {
                    itemInteractionListener?.invoke("LOAD_PREVIEW", Bundle(), absoluteAdapterPosition)
                }
            } else {
                // IS_YOUTUBE_LINK is nullable. Only an explicit true selects the YouTube layout;
                // null or false falls through to the general preview.
                if (feed.IS_YOUTUBE_LINK == true) {
                    postContentLayout.layoutPostedUrl.urlPreviewLayout.visibility = View.GONE
                    val ytUrlPreviewBinding = postContentLayout.layoutPostedYtUrl
                    ytUrlPreviewBinding.ytUrlPreviewLayout.visibility = View.VISIBLE
                    // The image box is shown only for a non-blank preview image. It is hidden
                    // explicitly otherwise, so a recycled row does not show the previous post's
                    // thumbnail area.
                    if (feed.urlImagePreview.isNotBlank()) {
                        Utils.loadImage(ytUrlPreviewBinding.imageYt, feed.urlImagePreview)
                        ytUrlPreviewBinding.imageYtLayout.visibility = View.VISIBLE
                    } else {
                        ytUrlPreviewBinding.imageYtLayout.visibility = View.GONE
                    }
                    // The preview texts are copied as they are, even when empty. Only the info
                    // block is hidden, and only when the title is empty.
                    ytUrlPreviewBinding.postContentYt.text = feed.webCanLinkPreview
                    ytUrlPreviewBinding.titleYt.text = feed.urlTitlePreview
                    ytUrlPreviewBinding.urlYt.text = feed.webLinkPreview
                    ytUrlPreviewBinding.descriptionYt.text = feed.urlDescriptionPreview
                    // For example, a preview with an image URL but an empty title shows the image
                    // and hides the title, URL and description block.
                    if (feed.urlTitlePreview.isNotEmpty()) {
                        ytUrlPreviewBinding.infoWrapYt.visibility = View.VISIBLE
                    } else {
                        ytUrlPreviewBinding.infoWrapYt.visibility = View.GONE
                    }
                } else if (feed.postUrl.isNotEmpty()) {
                    postContentLayout.layoutPostedYtUrl.ytUrlPreviewLayout.visibility = View.GONE
                    val previewBinding = postContentLayout.layoutPostedUrl
                    previewBinding.urlPreviewLayout.visibility = View.VISIBLE
                    // Same rule as the YouTube branch: a blank urlImagePreview hides imagePost
                    // instead of leaving the old image visible.
                    if (feed.urlImagePreview.isNotBlank()) {
                        Utils.loadImage(previewBinding.imagePost, feed.urlImagePreview)
                        previewBinding.imagePost.visibility = View.VISIBLE
                    } else {
                        previewBinding.imagePost.visibility = View.GONE
                    }
                    previewBinding.postContent.text = feed.webCanLinkPreview
                    previewBinding.titleTv.text = feed.urlTitlePreview
                    previewBinding.url.text = feed.webLinkPreview
                    previewBinding.description.text = feed.urlDescriptionPreview
                    if (feed.urlTitlePreview.isNotEmpty()) {
                        previewBinding.infoWrap.visibility = View.VISIBLE
                    } else {
                        previewBinding.infoWrap.visibility = View.GONE
                    }
                }
            }
        }

        // The preview container's tap is wired on every bind, whichever preview, if any, is
        // visible.
        postContentLayout.previewLayout.setOnClickListener {
            itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
        }
    }

    /**
     * Lays out up to three landscape images by list size. One image hides the second row. Two
     * images show imageOne and imageTwo and hide layoutMore. Three or more fill three slots and
     * add a "+N" overlay for the rest. An empty list falls to the last branch, where index 0
     * throws, so callers must pass at least one image.
     */
    fun setUpPostImageLandscape(
        landscapeImageLayout: LayoutImageBinding, postImages: List<PostImages>) {
        if (postImages.size == 1) {
            landscapeImageLayout.imageOne.visibility = View.VISIBLE
            landscapeImageLayout.secondRowLayout.visibility = View.GONE
            // A null POST_IMAGE_URL skips the load for that slot, and the slot stays visible.
            postImages[0].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    landscapeImageLayout.imageOne,
                    it,
                    R.drawable.white_background
                )
            }
        } else if (postImages.size == 2) {
            landscapeImageLayout.imageOne.visibility = View.VISIBLE
            landscapeImageLayout.secondRowLayout.visibility = View.VISIBLE
            landscapeImageLayout.imageTwo.visibility = View.VISIBLE
            landscapeImageLayout.layoutMore.visibility = View.GONE
            postImages[0].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    landscapeImageLayout.imageOne,
                    it,
                    R.drawable.white_background
                )
            }
            postImages[1].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    landscapeImageLayout.imageTwo,
                    it,
                    R.drawable.white_background
                )
            }
        } else {
            // This branch indexes 0, 1 and 2, so it relies on the list having at least three
            // entries whenever the size is not 1 or 2.
            landscapeImageLayout.imageOne.visibility = View.VISIBLE
            landscapeImageLayout.secondRowLayout.visibility = View.VISIBLE
            landscapeImageLayout.imageTwo.visibility = View.VISIBLE
            landscapeImageLayout.layoutMore.visibility = View.VISIBLE
            postImages[0].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    landscapeImageLayout.imageOne,
                    it,
                    R.drawable.white_background
                )
            }
            postImages[1].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    landscapeImageLayout.imageTwo,
                    it,
                    R.drawable.white_background
                )
            }
            postImages[2].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    landscapeImageLayout.imageThree,
                    it,
                    R.drawable.white_background
                )
            }
            // The overlay counts the images not shown. For example, 5 images put "+2" on the grid;
            // exactly 3 images hide the counter.
            if (postImages.size > 3) {
                landscapeImageLayout.imageCount.visibility = View.VISIBLE
                landscapeImageLayout.imageCount.text = "+${postImages.size - 3}"
            } else {
                landscapeImageLayout.imageCount.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors setUpPostImageLandscape with a second column in place of the second row. It has the
     * same size cases, the same "+N" counter, and the same need for a non-empty list.
     */
    fun setUpPostImagePortrait(
        portraitImageLayout: LayoutImagesPortraitBinding,
        postImages: List<PostImages>
    ) {
        if (postImages.size == 1) {
            portraitImageLayout.imageOne.visibility = View.VISIBLE
            portraitImageLayout.secondColumnLayout.visibility = View.GONE
            postImages[0].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    portraitImageLayout.imageOne,
                    it,
                    R.drawable.white_background)
            }
        } else if (postImages.size == 2) {
            portraitImageLayout.imageOne.visibility = View.VISIBLE
            portraitImageLayout.secondColumnLayout.visibility = View.VISIBLE
            portraitImageLayout.imageTwo.visibility = View.VISIBLE
            portraitImageLayout.layoutMore.visibility = View.GONE
            postImages[0].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    portraitImageLayout.imageOne,
                    it,
                    R.drawable.white_background
                )
            }
            postImages[1].POST_IMAGE_URL?.let { Utils.loadImage(
                portraitImageLayout.imageTwo,
                it,
                R.drawable.white_background
            ) }
        } else {
            portraitImageLayout.imageOne.visibility = View.VISIBLE
            portraitImageLayout.secondColumnLayout.visibility = View.VISIBLE
            portraitImageLayout.imageTwo.visibility = View.VISIBLE
            portraitImageLayout.layoutMore.visibility = View.VISIBLE
            postImages[0].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    portraitImageLayout.imageOne,
                    it,
                    R.drawable.white_background)
            }
            postImages[1].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    portraitImageLayout.imageTwo,
                    it,
                    R.drawable.white_background
                )
            }
            postImages[2].POST_IMAGE_URL?.let {
                Utils.loadImage(
                    portraitImageLayout.imageThree,
                    it,
                    R.drawable.white_background
                )
            }
            // For example, 4 images give "+1"; with exactly 3, the counter is hidden so a recycled
            // row does not keep an old count.
            if (postImages.size > 3) {
                portraitImageLayout.imageCount.visibility = View.VISIBLE
                portraitImageLayout.imageCount.text = "+${postImages.size - 3}"
            } else {
                portraitImageLayout.imageCount.visibility = View.GONE
            }
        }
    }

    /**
     * Only the first entry is used, as the source for the video thumbnail. An empty list or a null
     * URL leaves the thumbnail view unchanged.
     */
    fun setUpVideo(postVideoLayout: LayoutPostContentVideoBinding, postImages: List<PostImages>) {
        if (postImages.isNotEmpty()) {
            postImages[0].POST_IMAGE_URL?.let {
                Utils.loadImageFromVideo(
                    postVideoLayout.videoThumbnail,
                    it,
                    0
                )
            }
        }
    }

    /**
     * Fills the comment count, the like state, the liker summary and the inline comment list, then
     * wires every footer tap. COMMENT is read with !!, so a feed with a null COMMENT throws here.
     */
    fun setUpFooter(footerLayout: LayoutPostFooterBinding, feed: CricSpaceFeed) {
        // Plural only above 1, so both 0 and 1 use the singular, for example "0 Comment" and "1
        // Comment".
        if (feed.COMMENT!! > 1) {
            footerLayout.commentCount.text = "${feed.COMMENT} Comments"
        } else {
            footerLayout.commentCount.text = "${feed.COMMENT} Comment"
        }
        // A null IS_LIKED is treated as not liked for the icon and label.
        if (feed.IS_LIKED == true) {
            footerLayout.likeImage.setImageResource(R.drawable.ic_cricspace_like)
            footerLayout.likeLabel.text = "Unlike"
        } else {
            footerLayout.likeImage.setImageResource(R.drawable.ic_cricspace_unlike)
            footerLayout.likeLabel.text = "Like"
        }

        // SIX holds the number of likes on the post
        if (feed.SIX == 0) {
            footerLayout.likeUserLayout.visibility = View.VISIBLE
            footerLayout.imgLikeUser1.visibility = View.VISIBLE
            footerLayout.imgLikeUser2.visibility = View.GONE
            if (userImageUrl.isBlank()) {
                Utils.loadImage(footerLayout.imgLikeUser1, R.drawable.default_profile_pic)
            } else {
                Utils.loadImage(
                    footerLayout.imgLikeUser1,
                    userImageUrl,
                    R.drawable.default_profile_pic
                )
            }
            footerLayout.txtLikeMsg.text = "Be the first one to like this"
        } else if (feed.SIX == 1) {
            footerLayout.likeUserLayout.visibility = View.VISIBLE
            footerLayout.imgLikeUser1.visibility = View.VISIBLE
            footerLayout.imgLikeUser2.visibility = View.GONE
            if (!feed.LIKED_USERS.isNullOrEmpty()) {
                footerLayout.txtLikeMsg.text = "${feed.LIKED_USERS?.get(0)?.FULL_NAME} is liked this"
                if (feed.LIKED_USERS[0].IMAGE_URL.isNullOrBlank())
                    Utils.loadImage(footerLayout.imgLikeUser1, R.drawable.default_profile_pic)
                else feed.LIKED_USERS[0].IMAGE_URL?.let {
                    Utils.loadImage(
                        footerLayout.imgLikeUser1,
                        it,
                        R.drawable.default_profile_pic
                    )
                }
            } else {
                Utils.loadImage(footerLayout.imgLikeUser1, R.drawable.default_profile_pic)
                footerLayout.txtLikeMsg.text = "One Player liked this"
            }
        } else {
            // For example, SIX = 2 with one entry gives "X & 1 others liked this". SIX = 5 with
            // any entries gives "X & 4 others liked this". A null SIX also reaches this branch,
            // because it equals neither 0 nor 1.
            footerLayout.likeUserLayout.visibility = View.VISIBLE
            footerLayout.imgLikeUser1.visibility = View.VISIBLE
            footerLayout.imgLikeUser2.visibility = View.VISIBLE
            // For exactly two likes, the text depends on how many likers came with the feed: two
            // names, one name plus the remainder, or just the count.
            if (feed.SIX == 2) {
                if (feed.LIKED_USERS?.size == 2) {
                    footerLayout.txtLikeMsg.text =
                        "${feed.LIKED_USERS?.get(0)?.FULL_NAME} & ${feed.LIKED_USERS?.get(1)?.FULL_NAME} liked this"
                } else if (feed.LIKED_USERS?.size == 1) {
                    footerLayout.txtLikeMsg.text =
                        "${feed.LIKED_USERS?.get(0)?.FULL_NAME} & ${feed.SIX?.minus(1)} others liked this"
                } else {
                    footerLayout.txtLikeMsg.text = "${feed.SIX} players liked this"
                }
            } else {
                // For three or more likes, only the first liker's name is used, however many
                // entries LIKED_USERS holds.
                if (feed.LIKED_USERS?.isNotEmpty() == true) {
                    footerLayout.txtLikeMsg.text =
                        "${feed.LIKED_USERS?.get(0)?.FULL_NAME} & ${feed.SIX?.minus(1)} others liked this"
                } else {
                    footerLayout.txtLikeMsg.text = "${feed.SIX} players liked this"
                }
            }
            // This code runs for any SIX other than 0 or 1, and LIKED_USERS may be null here.
            // Each avatar slot falls back to the default picture when its entry is missing or has
            // a blank URL.
            if (!feed.LIKED_USERS.isNullOrEmpty() && !feed.LIKED_USERS[0].IMAGE_URL.isNullOrBlank())
                feed.LIKED_USERS[0].IMAGE_URL?.let {
                    Utils.loadImage(
                        footerLayout.imgLikeUser1,
                        it,
                        R.drawable.default_profile_pic
                    )
                }
            else Utils.loadImage(footerLayout.imgLikeUser1, R.drawable.default_profile_pic)
            // The second avatar needs at least two entries. With only one liker supplied, it shows
            // the default picture instead of repeating the first.
            if (feed.LIKED_USERS != null && feed.LIKED_USERS.size >= 2 && !feed.LIKED_USERS[1].IMAGE_URL.isNullOrBlank())
                feed.LIKED_USERS[1].IMAGE_URL?.let {
                    Utils.loadImage(
                        footerLayout.imgLikeUser2,
                        it,
                        R.drawable.default_profile_pic
                    )
                }
            else Utils.loadImage(footerLayout.imgLikeUser2, R.drawable.default_profile_pic)
        }

        // The tap flips IS_LIKED on the shared feed object before calling the listener, so the
        // receiver already sees the new state. Only the icon and label are refreshed here; the
        // liker text and avatars change only on the next bind. IS_LIKED is read with !!, so a null
        // value throws on tap.
        footerLayout.layoutLike.setOnClickListener {
            feed.IS_LIKED = !feed.IS_LIKED!!
            itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            if (feed.IS_LIKED == true) {
                footerLayout.likeImage.setImageResource(R.drawable.ic_cricspace_like)
                footerLayout.likeLabel.text = "Unlike"
            } else {
                footerLayout.likeImage.setImageResource(R.drawable.ic_cricspace_unlike)
                footerLayout.likeLabel.text = "Like"
            }
        }
        // The comment button, the count, the comment area and the inline list all report to the
        // same callback. The receiver tells them apart by the view passed in.
        footerLayout.layoutComment.setOnClickListener {
            itemClickListener?.invoke(
                it, feed, absoluteAdapterPosition
            )
        }
        footerLayout.commentCount.setOnClickListener {
            itemClickListener?.invoke(
                it, feed, absoluteAdapterPosition
            )
        }
        footerLayout.commentLayout.setOnClickListener {
            itemClickListener?.invoke(
                it, feed, absoluteAdapterPosition
            )
        }
        footerLayout.commentRecyclerView.setOnClickListener {
            itemClickListener?.invoke(
                it, feed, absoluteAdapterPosition
            )
        }
        // Share and the liker summary also go through itemClickListener, with the same feed and
        // click-time position.
        footerLayout.layoutShare.setOnClickListener {
            itemClickListener?.invoke(
                it, feed, absoluteAdapterPosition
            )
        }
        footerLayout.likeLayout.setOnClickListener {
            itemClickListener?.invoke(
                it, feed, absoluteAdapterPosition
            )
        }

        // Clicks on single comments are not handled in the feed
        val adapter = CommentAdapter { _, _ ->

        }

        // Every bind installs a fresh layout manager and a fresh comment adapter. This way no
        // comment list from the post previously shown in this recycled holder carries over.
        footerLayout.commentRecyclerView.layoutManager =
            LinearLayoutManager(DataStoreUtil.context)
        footerLayout.commentRecyclerView.adapter = adapter

        // The inline list shows the feed's COMMENTS exactly as supplied, with no trimming here.
        adapter.submitList(feed.COMMENTS)
    }

    /**
     * Row for a text-only post. Tagging the root with the holder lets code that has only the row
     * view reach this holder.
     */
    class FeedPostViewHolder(
        private val binding: RowPostBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        fun bind(feed: CricSpaceFeed) {
            binding.root.tag = this
            setUpHeader(binding.headerLayout, feed)
            setUpPostText(binding.postContentLayout, feed)
            setUpFooter(binding.footerLayout, feed)
            // A tap anywhere on the row that no inner view consumes reports the root view itself
            // to itemClickListener.
            binding.root.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Row for a single image. Only the first POST_IMAGES entry is loaded; a null or empty list
     * leaves imageOne as it was.
     */
    class FeedPostImageViewHolder(
        private val binding: RowPostImageBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        fun bind(feed: CricSpaceFeed) {
            binding.root.tag = this
            setUpHeader(binding.headerLayout, feed)
            setUpPostText(binding.postContentLayout, feed)
            if (feed.POST_IMAGES != null && feed.POST_IMAGES.isNotEmpty()) {
                feed.POST_IMAGES[0].POST_IMAGE_URL?.let {
                    Utils.loadImage(
                        binding.imageOne,
                        it,
                        R.drawable.white_background)
                }
            }
            setUpFooter(binding.footerLayout, feed)
            binding.imageOne.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Row for a grid of landscape images. A null POST_IMAGES skips the grid entirely, while a
     * non-null list is handed to setUpPostImageLandscape.
     */
    class FeedPostImageLandscapeViewHolder(
        private val binding: RowPostImageLandscapeBinding) :
        CricSpaceRecyclerViewHolder(binding) {
        fun bind(feed: CricSpaceFeed) {
            binding.root.tag = this
            setUpHeader(binding.headerLayout, feed)
            setUpPostText(binding.postContentLayout, feed)
            feed.POST_IMAGES?.let {
                setUpPostImageLandscape(
                    binding.landscapeImageLayout, it
                )
            }
            setUpFooter(binding.footerLayout, feed)
            // All three image slots report taps with the tapped view, so the receiver can tell
            // which image was chosen.
            binding.landscapeImageLayout.imageOne.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
            binding.landscapeImageLayout.imageTwo.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
            binding.landscapeImageLayout.imageThree.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Row for a grid of portrait images. Same flow as the landscape row, but with the portrait
     * grid.
     */
    class FeedPostImagePortraitViewHolder(
        private val binding: RowPostImagePotraitBinding
    ) :
        CricSpaceRecyclerViewHolder(binding) {
        fun bind(feed: CricSpaceFeed) {
            binding.root.tag = this
            setUpHeader(binding.headerLayout, feed)
            setUpPostText(binding.postContentLayout, feed)
            feed.POST_IMAGES?.let {
                setUpPostImagePortrait(
                    binding.portraitImageLayout, it
                )
            }
            setUpFooter(binding.footerLayout, feed)
            binding.portraitImageLayout.imageOne.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
            binding.portraitImageLayout.imageTwo.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
            binding.portraitImageLayout.imageThree.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Row for a video post. POST_IMAGES supplies the thumbnail source, and a tap on the player
     * view is forwarded.
     */
    class FeedPostVideoViewHolder(
        private val binding: RowPostVideoBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        fun bind(feed: CricSpaceFeed) {
            binding.root.tag = this
            setUpHeader(binding.headerLayout, feed)
            setUpPostText(binding.postContentLayout, feed)
            feed.POST_IMAGES?.let {
                setUpVideo(
                    binding.postVideoLayout, it
                )
            }
            setUpFooter(binding.footerLayout, feed)
            binding.postVideoLayout.playerView.setOnClickListener {
                itemClickListener?.invoke(it, feed, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Row hosting a horizontal list of nearby players, with the adapter supplied by the caller.
     * boundScrollListener remembers the scroll listener added on the last bind so it can be
     * removed on the next one.
     */
    class FeedNearByPlayersViewHolder(
        private val binding: RowNearbyPlayersBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        private var boundScrollListener: EndlessRecyclerViewScrollListener? = null

        fun bind(adapter: CricSpacePlayerAdapter, playerList: List<NearByPlayer>) {
            binding.root.tag = this

            // A new horizontal layout manager is made on every bind. The scroll listener below is
            // built on it, so the listener has to be rebuilt on every bind as well.
            val layoutManager = LinearLayoutManager(
                DataStoreUtil.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            binding.playerRecycler.layoutManager = layoutManager
            binding.playerRecycler.adapter = adapter

            // An empty list hides the section and asks for players at once. Paging by scroll can
            // then only start once items exist.
            if (playerList.isEmpty()) {
                binding.nearByPlayers.visibility = View.GONE
                itemInteractionListener?.invoke(
                    "GET_PLAYERS",
                    Bundle(),
                    absoluteAdapterPosition
                )
            } else {
                binding.nearByPlayers.visibility = View.VISIBLE
            }

            // onLoadMore ignores page and totalItemsCount and just sends GET_PLAYERS. The owner
            // decides what the next page is.
            val scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    itemInteractionListener?.invoke(
                        "GET_PLAYERS", Bundle(), absoluteAdapterPosition
                    )
                }
            }

            // Removing the previous listener first keeps exactly one listener attached. Without
            // this step, each rebind would add another listener, and one scroll could send several
            // GET_PLAYERS requests.
            boundScrollListener?.let { binding.playerRecycler.removeOnScrollListener(it) }
            boundScrollListener = scrollListener
            binding.playerRecycler.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Same flow as the nearby-players row, for teams, with GET_TEAMS requests and its own
     * remembered scroll listener.
     */
    class FeedNearByTeamsViewHolder(
        private val binding: RowNearbyTeamsBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        private var boundScrollListener: EndlessRecyclerViewScrollListener? = null

        fun bind(adapter: CricSpaceTeamAdapter, teamList: List<NearByTeam>) {
            binding.root.tag = this

            val layoutManager =
                LinearLayoutManager(DataStoreUtil.context, LinearLayoutManager.HORIZONTAL, false)
            binding.teamRecycler.layoutManager = layoutManager
            binding.teamRecycler.adapter = adapter

            // An empty team list hides the section and requests teams right away.
            if (teamList.isEmpty()) {
                binding.nearByTeams.visibility = View.GONE
                itemInteractionListener?.invoke(
                    "GET_TEAMS",
                    Bundle(),
                    absoluteAdapterPosition
                )
            } else {
                binding.nearByTeams.visibility = View.VISIBLE
            }

            val scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    itemInteractionListener?.invoke(
                        "GET_TEAMS", Bundle(), absoluteAdapterPosition
                    )
                }
            }

            // The previous bind's listener is swapped out, so only one listener sends GET_TEAMS
            // per scroll event.
            boundScrollListener?.let { binding.teamRecycler.removeOnScrollListener(it) }
            boundScrollListener = scrollListener
            binding.teamRecycler.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Row that starts match creation. A tap anywhere on it sends CREATE_MATCH with an empty
     * Bundle.
     */
    class FeedCreateMatchViewHolder(
        private val binding: RowCreateMatchBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        fun bind() {
            binding.root.tag = this
            binding.root.setOnClickListener {
                itemInteractionListener?.invoke(
                    "CREATE_MATCH",
                    Bundle(),
                    absoluteAdapterPosition
                )
            }
        }
    }

    /**
     * Footer row shown while more feed items load. Binding only tags the root with the holder.
     */
    class LoadingViewHolder(
        private val binding: BottomLoadingBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        fun bind() {
            binding.root.tag = this
        }
    }

    /**
     * Row hosting a horizontal list of featured matches. The title is hidden when the list is
     * empty, but the list still gets the caller's adapter.
     */
    class FeaturedMatchViewHolder(
        private val binding: RowFeaturedMatchBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        fun bind(featureMatches: List<LiveScore>, adapter: FeaturedMatchAdapter) {
            binding.root.tag = this

            binding.liveMatchesRecycler.layoutManager =
                LinearLayoutManager(DataStoreUtil.context, LinearLayoutManager.HORIZONTAL, false)
            binding.liveMatchesRecycler.adapter = adapter

            if (featureMatches.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
            }

            // The snap helper is attached only while the list has no fling listener. This way a
            // rebind of a recycled holder that already has one does not attach a second.
            if (binding.liveMatchesRecycler.onFlingListener == null) {
                val snapHelper = CustomSnapHelper()
                snapHelper.attachToRecyclerView(binding.liveMatchesRecycler)
            }
        }
    }

    /**
     * Row hosting a horizontal list of live streams. It uses the same title rule and guarded snap
     * attachment as the featured-match row.
     */
    class LiveVideoViewHolder(
        private val binding: RowLiveStreamingBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        fun bind(liveStreamingList: List<LiveStreaming>, adapter: LiveStreamingAdapter) {
            binding.root.tag = this

            binding.recyclerView.layoutManager =
                LinearLayoutManager(DataStoreUtil.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = adapter

            if (liveStreamingList.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
            }

            if (binding.recyclerView.onFlingListener == null) {
                val snapHelper = CustomSnapHelper()
                snapHelper.attachToRecyclerView(binding.recyclerView)
            }
        }
    }

    /**
     * Row hosting a horizontal list of featured tournaments. It follows the same pattern: the
     * caller's adapter, the title hidden on an empty list, and the snap helper attached only once.
     */
    class FeaturedTournamentViewHolder(
        private val binding: RowFeaturedTournamentBinding
    ) : CricSpaceRecyclerViewHolder(binding) {
        fun bind(featureTournament: List<FeaturedTournament>, adapter: FeaturedTournamentAdapter) {
            binding.root.tag = this

            binding.recyclerView.layoutManager =
                LinearLayoutManager(DataStoreUtil.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = adapter

            if (featureTournament.isEmpty()) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
            }

            if (binding.recyclerView.onFlingListener == null) {
                val snapHelper = CustomSnapHelper()
                snapHelper.attachToRecyclerView(binding.recyclerView)
            }
        }
    }
}
