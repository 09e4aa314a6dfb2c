package com.brinerio.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Rows of the app's lists, as a user finds them on screen. */
object Rows {

    /** The row of list that shows text, once it does; the list is scrolled through to find it. */
    fun row(list: () -> RecyclerView?, text: String): View {
        var next = 0
        return AppRun.waitFor("a row \"$text\"") {
            list()?.let { l ->
                (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { text in AppRun.texts(it) }
                    ?: null.also { l.adapter?.itemCount?.takeIf { it > 0 }?.let { l.scrollToPosition(next++ % it) } }
            }
        }
    }

    /** Waits until list has rows and no more arrive (a first page and the pages it loads on). */
    fun settled(list: () -> RecyclerView?) {
        var count = -1
        var since = 0L
        AppRun.waitFor("the list to settle") {
            val now = list()?.adapter?.itemCount ?: 0
            if (now != count) {
                count = now
                since = System.currentTimeMillis()
            }
            now > 0 && System.currentTimeMillis() - since > 700
        }
    }
}
