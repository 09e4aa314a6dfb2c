/* Stand-in for the link-preview library com.coder.link.preview (not served here): what a page shows of itself. */
package com.coder.link.preview.library

class SourceContent {
    var finalUrl: String = ""
    var cannonicalUrl: String = ""
    var title: String = ""
    var description: String = ""
    var images: List<String> = emptyList()
}
