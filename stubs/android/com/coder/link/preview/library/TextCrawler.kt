/*
 * Stand-in for the link-preview library com.coder.link.preview (not served here): fetches the
 * linked page with jsoup on its own thread and reads its title, description and image from the
 * page's Open Graph tags, else from its <title>, description meta and first image.
 */
package com.coder.link.preview.library

import android.os.Handler
import android.os.Looper
import org.jsoup.Jsoup

class TextCrawler {
    fun makePreview(callback: LinkPreviewCallback, url: String?) {
        callback.onPre()
        Thread {
            val content = SourceContent()
            var isNull = true
            try {
                val document = Jsoup.connect(url).ignoreContentType(true).timeout(10000).get()
                fun meta(vararg names: String) = names.firstNotNullOfOrNull { name ->
                    document.getElementsByTag("meta").firstOrNull { it.attr("property") == name || it.attr("name") == name }
                        ?.attr("content")?.takeIf { it.isNotEmpty() }
                }
                content.finalUrl = document.location()
                content.cannonicalUrl = document.selectFirst("link[rel=canonical]")?.attr("abs:href")
                    ?.takeIf { it.isNotEmpty() } ?: document.location()
                content.title = meta("og:title") ?: document.title()
                content.description = meta("og:description", "description") ?: ""
                content.images = listOfNotNull(meta("og:image") ?: document.selectFirst("img[src]")?.attr("abs:src"))
                isNull = content.title.isEmpty() && content.description.isEmpty()
            } catch (e: Exception) {
                content.finalUrl = url ?: ""
            }
            Handler(Looper.getMainLooper()).post { callback.onPos(content, isNull) }
        }.start()
    }
}
