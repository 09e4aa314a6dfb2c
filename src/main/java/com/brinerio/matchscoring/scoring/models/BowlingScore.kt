/*
 * Carries one bowler's scorecard row, with name, image, overs, maidens, wickets, runs given,
 * economy, ids and role flags, and round-trips through an Android Parcel. It is built from a
 * PlayerData or left empty. Unlike the batting row, its parcel form covers every field except
 * dummy.
 */
package com.brinerio.matchscoring.scoring.models

import android.os.Parcel
import android.os.Parcelable

class BowlingScore : Parcelable {
    var isOut = false
    var isHeader = false
    var bowlerId = 1
    var bowlerName: String? = ""
    var maiden: String? = "0"
    var wickets: String? = "0"
    var runs: String? = "0"
    var over: String? = "0"
    var economy: String? = "0"
    var profileImage: String? = null
    var matchTeamPlayerId: String? = ""
    var checkGuestBowler: String? = "0"
    var isScorer = false
    var isAdmin = false
    var userType: String? = null
    var matchTeamId = 0
    var playerId = 0
    var dummy = false

    // Parcelling part
    constructor(`in`: Parcel) {
        // Must mirror writeToParcel field for field. Bytes become booleans (any nonzero value is
        // true), then ints and strings follow in the written order. One mismatch misreads every
        // value after it.
        isOut = `in`.readByte().toInt() != 0
        isHeader = `in`.readByte().toInt() != 0
        bowlerId = `in`.readInt()
        bowlerName = `in`.readString()
        maiden = `in`.readString()
        wickets = `in`.readString()
        runs = `in`.readString()
        over = `in`.readString()
        economy = `in`.readString()
        profileImage = `in`.readString()
        matchTeamPlayerId = `in`.readString()
        isScorer = `in`.readByte().toInt() != 0
        matchTeamId = `in`.readInt()
        isAdmin = `in`.readByte().toInt() != 0
        userType = `in`.readString()
        playerId = `in`.readInt()
        checkGuestBowler = `in`.readString()
    }

    constructor()
    /**
     * Takes a non-null PlayerData, so there is no null fallback here. The bowlerId comes from
     * getBowlerId() and the economy from getEconomy(). The userType, isScorer, isAdmin, isOut,
     * isHeader and dummy fields keep their defaults.
     */
    constructor(bowlerGuy: PlayerData) {
        profileImage = bowlerGuy.imageUrl
        bowlerId = bowlerGuy.getBowlerId()
        matchTeamPlayerId = bowlerGuy.matchTeamPlayerId
        playerId = bowlerGuy.playerId_2
        checkGuestBowler = bowlerGuy.isOriginalPlayer
        matchTeamId = bowlerGuy.getMatchTeamId()
        bowlerName = bowlerGuy.fullName
        runs = bowlerGuy.runsGiven
        economy = bowlerGuy.getEconomy()
        maiden = bowlerGuy.maiden
        wickets = bowlerGuy.wkts
        over = bowlerGuy.overs
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 17 values: booleans as single bytes of 1 or 0, mixed with ints and nullable strings.
     * The Parcel constructor reads them back in this same order. dummy is not written, so it is
     * always false after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte((if (isOut) 1 else 0).toByte())
        dest.writeByte((if (isHeader) 1 else 0).toByte())
        dest.writeInt(bowlerId)
        dest.writeString(bowlerName)
        dest.writeString(maiden)
        dest.writeString(wickets)
        dest.writeString(runs)
        dest.writeString(over)
        dest.writeString(economy)
        dest.writeString(profileImage)
        dest.writeString(matchTeamPlayerId)
        dest.writeByte((if (isScorer) 1 else 0).toByte())
        dest.writeInt(matchTeamId)
        dest.writeByte((if (isAdmin) 1 else 0).toByte())
        dest.writeString(userType)
        dest.writeInt(playerId)
        dest.writeString(checkGuestBowler)
    }

    /**
     * createFromParcel passes the parcel to the Parcel constructor. newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BowlingScore> {
        override fun createFromParcel(parcel: Parcel): BowlingScore {
            return BowlingScore(parcel)
        }

        override fun newArray(size: Int): Array<BowlingScore?> {
            return arrayOfNulls(size)
        }


    }
}
