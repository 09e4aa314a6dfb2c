/*
 * Holds one cricket match's details (codes, ground, teams, scorer, status) and derives display and
 * state values from them. Every status check reads TYPE, or STATUS when TYPE is empty, uppercased,
 * and compares it against fixed words. The date and time getters prefer the UTC field and fall
 * back to the DATE and TIME strings when it is zero or negative. writeToParcel writes fields in
 * declaration order, and the parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.brinerio.cricdost.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.brinerio.cricdost.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class MatchInfo(
    val MATCH_CODE: String = "",
    val MATCH_ID: Int = 0,
    val VCODE: String = "",
    val MATCH_DATE_TIME_UTC: Long = 0,
    val DATE: String = "",
    val TIME: String = "",
    val GROUND_ID: String = "",
    var GROUND_NAME: String = "",
    var ADDRESS: String = "",
    val ADDRESS_ID: String = "",
    var CITY: String = "",
    var LATITUDE: Double = 0.toDouble(),
    var LONGITUDE: Double = 0.toDouble(),
    val BALL_TYPE: String = "Cricket Ball",
    var TOTAL_PLAYERS: Int = 11,
    var TOTAL_OVERS: Int = 20,
    val IS_ADMIN: String = "0",
    val IS_SCORER: Boolean = false,
    val IS_CAMERA_MAN: Int = 0,
    val TITLE: String = "",
    val MATCH_LOGO: String = "",
    val STATUS: String = "",
    val CAN_EXIT: Boolean = false,
    val CAN_TOSS: Boolean = false,
    val MATCH_TEAM_ID: Int = 0,
    val MATCH_TEAM_PLAYER_ID: Int = 0,
    var TEAM_A: Team = Team(),
    var TEAM_B: Team = Team(),
    val TYPE: String = "",
    val SCORER: Scorer = Scorer()
) : Parcelable {

    /**
     * Only the exact strings "true" or "1" count as admin; "TRUE", "yes" or an empty string give
     * false.
     */
    fun getIsAdmin(): Boolean = IS_ADMIN == "true" || IS_ADMIN == "1"

    // Falls back to STATUS when no TYPE is given
    private val type: String
        get() = (if (TYPE == "") STATUS else TYPE).toUpperCase()


    /**
     * The type is uppercased first, so a STATUS of "upcoming" also makes a match fixed.
     */
    val isFixedMatch: Boolean
        get() = type == "EXPIRED" || type == "UPCOMING"


    /**
     * Treats the field as seconds and converts to milliseconds, e.g. 90 becomes 90000.
     */
    val timeStamp: Long
        get() = MATCH_DATE_TIME_UTC * 1000

    val date: String
        get() {

            // A zero timestamp, the default, returns the raw DATE string unchanged.
            return if (timeStamp > 0) {
                Utils.convertMillisToLocalDate(timeStamp)
            } else {
                DATE
            }

        }

    val time: String
        get() {
            val finalTime: String

            if (timeStamp > 0) {
                val date = Date(timeStamp)

                // A 12-hour clock with an AM/PM marker, in the device's default locale and time
                // zone.
                finalTime = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date)
            } else {
                finalTime = TIME
            }

            return finalTime
        }

    /**
     * Gives 0 to 23 in the device time zone; unlike time, there is no fallback to TIME, so a zero
     * timestamp gives the local hour of epoch zero.
     */
    val hours: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeStamp
            return calendar.get(Calendar.HOUR_OF_DAY)
        }

    val minutes: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeStamp
            return calendar.get(Calendar.MINUTE)
        }


    /**
     * Reads values in exactly the order writeToParcel wrote them; booleans come back from ints,
     * where nonzero is true, and each !! throws if a null string was read. The teams and the
     * scorer consume the bytes their own writeToParcel calls produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcelableCreator<Team>().createFromParcel(parcel),
        parcelableCreator<Team>().createFromParcel(parcel),
        parcel.readString()!!,
        Scorer.CREATOR.createFromParcel(parcel)
    ) {
    }

    val isLiveMatch: Boolean
        get() = type == "LIVE"

    /**
     * LIVE or COMPLETED only; abandoned and cancelled matches do not count as started.
     */
    val isPlayStarted: Boolean
        get() = isLiveMatch || isPlayCompleted

    val isPlayCompleted: Boolean
        get() = type == "COMPLETED"

    val isAbandoned: Boolean
        get() = type == "ABANDONED"

    val isCancelled: Boolean
        get() = type == "CANCELLED"

    /**
     * Broader than isPlayCompleted: abandoned and cancelled matches are also finished.
     */
    val isMatchCompleted: Boolean
        get() = isPlayCompleted || isAbandoned || isCancelled

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(MATCH_CODE)
        parcel.writeInt(MATCH_ID)
        parcel.writeString(VCODE)
        parcel.writeLong(MATCH_DATE_TIME_UTC)
        parcel.writeString(DATE)
        parcel.writeString(TIME)
        parcel.writeString(GROUND_ID)
        parcel.writeString(GROUND_NAME)
        parcel.writeString(ADDRESS)
        parcel.writeString(ADDRESS_ID)
        parcel.writeString(CITY)
        parcel.writeDouble(LATITUDE)
        parcel.writeDouble(LONGITUDE)
        parcel.writeString(BALL_TYPE)
        parcel.writeInt(TOTAL_PLAYERS)
        parcel.writeInt(TOTAL_OVERS)
        parcel.writeString(IS_ADMIN)
        // Stored as 1 or 0 to match the != 0 reads in the parcel constructor.
        parcel.writeInt(if (IS_SCORER) 1 else 0)
        parcel.writeInt(IS_CAMERA_MAN)
        parcel.writeString(TITLE)
        parcel.writeString(MATCH_LOGO)
        parcel.writeString(STATUS)
        parcel.writeInt(if (CAN_EXIT) 1 else 0)
        parcel.writeInt(if (CAN_TOSS) 1 else 0)
        parcel.writeInt(MATCH_TEAM_ID)
        parcel.writeInt(MATCH_TEAM_PLAYER_ID)
        // Nested objects are written inline with the same flags; the order TEAM_A, TEAM_B, TYPE,
        // SCORER must match the constructor.
        TEAM_A.writeToParcel(parcel, flags)
        TEAM_B.writeToParcel(parcel, flags)
        parcel.writeString(TYPE)
        SCORER.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a field named CREATOR to rebuild instances; the companion's name supplies
     * it.
     */
    companion object CREATOR : Parcelable.Creator<MatchInfo> {
        override fun createFromParcel(parcel: Parcel): MatchInfo {
            return MatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<MatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
