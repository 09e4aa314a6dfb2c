/*
 * Holds a list of stream records and maps each record's STATUS string onto active, paused or
 * finished checks, which together decide whether a stream counts as activated.
 */
package com.brinerio.match.data

import java.util.ArrayList

data class MatchStreamList(val XSCData: ArrayList<StreamData>) {

    data class StreamData(
        val USER_ID: String,
        val STREAM_ID: Int,
        var STREAM_KEY: String = "",
        val STREAM_URL: String = "",
        val DATE: String = "",
        val TIME: String = "",
        val FULL_NAME: String = "",
        val STATUS: String = "",
        val IMAGE_URL: String = "",
        val TOURNAMENT_IMAGE: String = ""
    ) {
        fun isStreamActivated(): Boolean {
            // Any other STATUS value returns false.
            return isStreamActive() || isStreamPaused() || isStreamFinished()
        }

        fun isStreamActive(): Boolean {
            return STATUS == "STARTED"
        }

        fun isStreamPaused(): Boolean {
            // Three separate strings count as paused.
            return STATUS == "STOPED" || STATUS == "STOPPED" || STATUS == "PAUSED"
        }

        fun isStreamFinished(): Boolean {
            return STATUS == "COMPLETED"
        }

        fun isCameramanSelected(): Boolean {
            // USER_ID "0" returns false, while "42" returns true.
            return USER_ID != "" && USER_ID != "0"
        }
    }
}
