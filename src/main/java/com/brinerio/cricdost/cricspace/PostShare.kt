/*
 * Builds the link's content object and properties from the post's id, message, image and optional
 * mobile. It asks Branch for a short URL asynchronously and starts the chooser only inside that
 * callback. If link creation reports an error or yields no URL, the message is shared on its own.
 */
package com.brinerio.cricdost.cricspace

import android.content.Context
import android.content.Intent
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import java.util.Calendar

/**
 * Shares a post: a Branch link that opens the post (TYPE POST, postID), sent with the message
 * through the share sheet.
 */
class PostShare(
    private val context: Context,
    private val postId: String,
    private val mobile: String?,
    private val message: String,
    private val image: String
) {
    fun share() {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("app/launch")
            .setTitle("CricDost")
            .setContentDescription(message)
            .setContentImageUrl(image)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(
                ContentMetadata()
                    .addCustomMetadata("install", "true")
                    .addCustomMetadata("TYPE", "POST")
                    .addCustomMetadata("postID", postId)
            )
        // A null mobile is sent as an empty string. custom_random holds the current time in
        // milliseconds, so the link data differs on every share.
        val linkProperties = LinkProperties()
            .setChannel("url_share")
            .setFeature("sharing")
            .setStage("cricspace")
            .addControlParameter("TYPE", "POST")
            .addControlParameter("mobile", mobile ?: "")
            .addControlParameter("postID", postId)
            .addControlParameter("custom_random", Calendar.getInstance().timeInMillis.toString())
        // The callback can run after share() returns. With a URL u, the shared text is the message
        // on one line and u on the next.
        buo.generateShortUrl(context, linkProperties) { url: String?, error: BranchError? ->
            val text = if (error == null && url != null) "$message\n$url" else message
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            context.startActivity(Intent.createChooser(shareIntent, "Share post"))
        }
    }
}
