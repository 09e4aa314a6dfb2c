package com.brinerio.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.search.R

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

    /**
     * Searches screen's list for key until it shows count rows for 700 ms: a reply to the list's
     * earlier request can land after the search's and replace its rows, so the search is sent
     * again (once a second) until they stand.
     */
    fun search(screen: android.app.Activity, key: String, count: Int) {
        screen.findViewById<android.widget.EditText>(R.id.edt_search).setText(key)
        var next = 0L
        var since = 0L
        AppRun.waitFor("$count rows for \"$key\"") {
            val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
            if (list.adapter?.itemCount == count) {
                if (since == 0L) since = System.currentTimeMillis()
                System.currentTimeMillis() - since > 700
            } else null.also {
                since = 0L
                if (System.currentTimeMillis() > next) screen.findViewById<View>(R.id.txt_search).performClick()
                if (System.currentTimeMillis() > next) next = System.currentTimeMillis() + 1000
            }
        }
    }
}
