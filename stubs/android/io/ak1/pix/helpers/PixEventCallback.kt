/*
 * Stand-in for io.ak1:pix's picker events: what the picker hands back to its host.
 */
package io.ak1.pix.helpers

import android.net.Uri

object PixEventCallback {
    enum class Status { SUCCESS, BACK_PRESSED }

    class Results(val data: List<Uri> = ArrayList(), val status: Status = Status.SUCCESS)
}

/** Carries the host's back press to the open picker, which then drops its selection. */
object PixBus {
    internal var backPressed: (() -> Unit)? = null

    fun onBackPressedEvent() {
        backPressed?.invoke()
    }
}
