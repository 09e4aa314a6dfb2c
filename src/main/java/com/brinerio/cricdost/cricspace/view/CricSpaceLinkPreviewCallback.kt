/*
 * Receives the link preview result for one feed row, copies it into that feed item and asks
 * CricSpaceFragment to redraw the row. loadPreviewForPost creates one of these per crawl and
 * passes the same feed object that is held in the feed list. So the fields written here are what
 * the adapter reads when it rebinds position.
 */
package com.brinerio.cricdost.cricspace.view

import android.util.Log
import com.coder.link.preview.library.LinkPreviewCallback
import com.coder.link.preview.library.SourceContent
import com.brinerio.cricdost.cricspace.room.CricSpaceFeed

class CricSpaceLinkPreviewCallback(currentFeed: CricSpaceFeed, fragment: CricSpaceFragment, @JvmField val position: Int) : LinkPreviewCallback {
    private val fragment: CricSpaceFragment
    @JvmField
    val currentFeeds: CricSpaceFeed

    /**
     * Only logs the start of the crawl.
     */
    override fun onPre() {
        Log.e("onPre", "called")
    }

    override fun onPos(sourceContent: SourceContent, b: Boolean) {
        // Copy the preview data into the feed item off the main thread
        Thread(java.lang.Runnable {
            try {
                currentFeeds.webLinkPreview = sourceContent.finalUrl

                currentFeeds.urlDescriptionPreview = sourceContent.description

                currentFeeds.urlTitlePreview = sourceContent.title

                currentFeeds.webCanLinkPreview = sourceContent.cannonicalUrl
                val images = sourceContent.images
                // Only the first preview image is kept; a page without images leaves
                // urlImagePreview as it was.
                if (images.isNotEmpty())
                    currentFeeds.urlImagePreview = images.get(0).toString()
                fragment.notifyItemPosition(position)
            } catch (e: java.lang.Exception) {
                Log.e("Exception", "error $e")
            }
        }).start()
    }

    init {
        currentFeeds = currentFeed
        this.fragment = fragment
    }
}
