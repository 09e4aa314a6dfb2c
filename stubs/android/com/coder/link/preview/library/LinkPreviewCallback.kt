/* Stand-in for the link-preview library com.coder.link.preview (not served here): its callback. */
package com.coder.link.preview.library

interface LinkPreviewCallback {
    fun onPre()
    fun onPos(sourceContent: SourceContent, isNull: Boolean)
}
