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
         * True when running, paused or completed; any other STATUS counts as not activated.
         */
        fun isStreamActivated(): Boolean {
            return isStreamActive() || isStreamPaused() || isStreamFinished()
        }

        fun isStreamActive(): Boolean {
            return STATUS == "STARTED"
        }

        fun isStreamPaused(): Boolean {
            // Both spellings are matched, and the comparisons are exact and case-sensitive.
            return STATUS == "STOPED" || STATUS == "STOPPED" || STATUS == "PAUSED"
        }

        fun isStreamFinished(): Boolean {
            return STATUS == "COMPLETED"
        }
    }
}
