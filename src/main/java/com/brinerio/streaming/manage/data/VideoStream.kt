/*
 * Holds one stream's record and derives its lifecycle from the STATUS string through exact,
 * case-sensitive comparisons.
 */
package com.brinerio.streaming.manage.data

data class VideoStream(val STREAM_ID: Int, val STREAM_KEY: String,
                       val STREAM_URL: String, val DATE: String,
                       val TIME: String, var FULL_NAME: String,
                       val STATUS: String, var USER_ID: Int,
                       var PROFILE_PIC: String, val TOURNAMENT_IMAGE: String,
                       val IMAGE_URL: String?) {

    val isStreamActivated: Boolean get() {
        // True for STARTED, any paused value or COMPLETED; any other STATUS, including an empty
        // one, gives false.
        return isStreamActive || isStreamPaused || isStreamFinished
    }

    val isStreamActive: Boolean get() {
        return STATUS == "STARTED"
    }

    val isStreamPaused: Boolean get() {
        // Three separate STATUS strings all count as paused.
        return STATUS == "STOPED" ||
                STATUS == "STOPPED" ||
                STATUS == "PAUSED"
    }

    val isStreamFinished: Boolean get() {
        return STATUS == "COMPLETED"
    }
}
