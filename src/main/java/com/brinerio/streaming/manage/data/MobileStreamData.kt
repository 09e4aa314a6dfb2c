/*
 * Models a mobile stream list response and derives each stream's state from the STATUS text of its
 * entry.
 */
package com.brinerio.streaming.manage.data

data class MobileStreamData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        var DATE: String,
        var FULL_NAME: String,
        var IMAGE_URL: String,
        var STATUS: String,
        var STREAM_ID: String,
        var STREAM_KEY: String,
        var STREAM_URL: String,
        var TIME: String,
        var TOURNAMENT_IMAGE: String,
        var USER_ID: String
    ) {
        /**
         * True for STARTED, STOPED, STOPPED, PAUSED or COMPLETED; any other STATUS, including an
         * empty one, gives false.
         */
        val isStreamActivated: Boolean get() {
            return isStreamActive || isStreamPaused || isStreamFinished
        }

        val isStreamActive: Boolean get() {
            return STATUS == "STARTED"
        }

        val isStreamPaused: Boolean get() {
            return STATUS == "STOPED" || STATUS == "STOPPED" || STATUS == "PAUSED"
        }

        val isStreamFinished: Boolean get() {
            return STATUS == "COMPLETED"
        }
    }
}
