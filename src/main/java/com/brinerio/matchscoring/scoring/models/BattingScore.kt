/*
 * Carries one batsman's scorecard row, with name, image, runs, fours, sixes, balls faced, strike
 * rate and the striker and out flags, and passes through an Android Parcel. It is built from a
 * PlayerData or left empty. Its parcel form keeps only nine fields, so all other fields come back
 * at their declared defaults.
 */
package com.brinerio.matchscoring.scoring.models

import android.os.Parcel
import android.os.Parcelable

class BattingScore : Parcelable {
    var isAdmin = false
    var userType: String? = null
    var isHeader = false
    var isStriker = false
    var isOut = false
    var matchTeamPlayerId = ""
    var matchTeamId = 0
    var checkGuest = "0"
    var playerId = 0
    var matchPlayerId = 0
    var dummy = false
    var batsManId = 0
    var batsManName: String? = null
    var batsManImage: String? = null
    var totalBalls: String? = null
    var runs: String? = "0"
    var four: String? = "0"
    var sixes: String? = "0"
    var strikeRate: String? = "0.00"
    var outText: String? = null
    var isScorer = false

    /**
     * Copies the stats from PlayerData. With a null player, the ids fall back to 0,
     * matchTeamPlayerId and checkGuest fall back to "0" and isStriker to false. The name, image
     * and stat strings become null, not their "0" defaults.
     */
    constructor(battingGuy: PlayerData?) {
        batsManId = battingGuy?.getMatchBattingId() ?: 0
        batsManName = battingGuy?.fullName
        batsManImage = battingGuy?.imageUrl
        isStriker = battingGuy?.isStriker() ?: false
        matchPlayerId = battingGuy?.batsmanId  ?: 0
        matchTeamPlayerId = battingGuy?.matchTeamPlayerId ?: "0"
        runs = battingGuy?.scoredRuns
        four = battingGuy?.fours
        sixes = battingGuy?.sixes
        totalBalls = battingGuy?.ballsFaced
        strikeRate = battingGuy?.strikeRate
        playerId = battingGuy?.playerId_2 ?: 0
        checkGuest = battingGuy?.isOriginalPlayer ?: "0"
        matchTeamId = battingGuy?.getMatchTeamId() ?: 0
    }

    // Parcelling part
    private constructor(source: Parcel) {
        // Reads the fields in exactly the order writeToParcel writes them. Reordering one side
        // without the other shifts every later value. Fields not read here keep their defaults,
        // for example isOut is false and checkGuest is "0".
        isHeader = source.readByte().toInt() != 0
        isStriker = source.readByte().toInt() != 0
        batsManId = source.readInt()
        batsManName = source.readString()
        totalBalls = source.readString()
        runs = source.readString()
        four = source.readString()
        sixes = source.readString()
        strikeRate = source.readString()
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two flag bytes (1 for true, 0 for false), then the int id, then six nullable strings.
     * The out flag, the player and team ids, and the role flags are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte((if (isHeader) 1 else 0).toByte())
        parcel.writeByte((if (isStriker) 1 else 0).toByte())
        parcel.writeInt(batsManId)
        parcel.writeString(batsManName)
        parcel.writeString(totalBalls)
        parcel.writeString(runs)
        parcel.writeString(four)
        parcel.writeString(sixes)
        parcel.writeString(strikeRate)
    }

    /**
     * Refills an existing instance with the same layout as the private Parcel constructor and
     * overwrites only those nine fields.
     */
    fun readFromParcel(`in`: Parcel) {
        isHeader = `in`.readByte().toInt() != 0
        isStriker = `in`.readByte().toInt() != 0
        batsManId = `in`.readInt()
        batsManName = `in`.readString()
        totalBalls = `in`.readString()
        runs = `in`.readString()
        four = `in`.readString()
        sixes = `in`.readString()
        strikeRate = `in`.readString()
    }

    /**
     * The Parcelable machinery uses this to rebuild instances through the private Parcel
     * constructor, and to allocate arrays of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BattingScore> {
        override fun createFromParcel(parcel: Parcel): BattingScore {
            return BattingScore(parcel)
        }

        override fun newArray(size: Int): Array<BattingScore?> {
            return arrayOfNulls(size)
        }

    }
}
