/*
 * Holds one player's data for a match screen. It can be built from server player data, from a
 * name, id, image and location, or from a name, id, image, team name and selection flag. Scoring
 * figures are kept as strings, and only ballsInt converts one to a number. It moves between
 * Android components as a Parcelable, but only four fields are written, so every other field comes
 * back at its default.
 */
package com.brinerio.matchscoring.scoring.models

import android.os.Parcel
import android.os.Parcelable

class MatchPlayer : Parcelable {


    var isBatsmanTeam: Boolean = false
    var isCaptain: Boolean = false
    var isKeeper: Boolean = false
    var isSelect: Boolean = false

    var isViceCaptain: Boolean = false

    var teamId: Int = 0
    var playerName: String = ""
    var playerImage: String = ""
    var howOut: String? = "YET TO BAT"
    var runs: String? = "0"
    var balls: String? = "0"
    var strikeRate: String? = "0.00"
    var economy: String? = "0.00"
    var overs: String? = "0.0"
    var wickets: String? = "0"
    var isCanSelect: Boolean = true
    var reason: String? = ""
    var teamPlayerId: String = ""
    var skill: String = ""
    var playerId: Int = 0
    var userId: Int = 0
    var matchPlayerId: Int = 0
    var isStriker: Boolean = false


    var matchBatsmanId: Int = 0
    var playerLoc: String?= null
    var isSelected: Boolean = false
    var teamName: String?= null

       constructor()

    // batting figures are read first, then bowling figures overwrite runs and balls
    constructor(obj: PlayerData, bowlerUserId: String?) {
        playerId = obj.playerId_2
        userId = obj.getUserId()
        // The !! and toInt throw if the match team player id is null or not an integer, so
        // construction fails rather than leaving a zero id.
        matchPlayerId = obj.matchTeamPlayerId!!.toInt()
        playerName = obj.fullName
        playerImage = obj.imageUrl
        isStriker = obj.isStriker()
        runs = obj.scoredRuns
        howOut = obj.outText
        balls = obj.ballsFaced
        strikeRate = obj.strikeRate

        matchBatsmanId = obj.getMatchBattingId()

        economy = obj.getEconomy()
        overs = obj.overs
        runs = obj.runsGiven
        wickets = obj.wkts
        balls = obj.ballsBowled
        // A null bowlerUserId throws here, after the earlier fields were set, so no object is
        // returned at all.
        isCanSelect = obj.canBowl(bowlerUserId!!)
        reason = obj.reason


    }

    constructor(
        playerName: String,
        playerId: Int,
        playerImage: String,
        playerLoc: String?
    ) {
        this.playerName = playerName
        this.playerId = playerId
        this.playerLoc = playerLoc
        this.playerImage = playerImage
    }

    constructor(playerName: String, playerId: Int, playerImage: String, teamName: String?, isSelected: Boolean) {
        this.playerName = playerName;
        this.playerId = playerId;
        this.playerImage = playerImage;
        this.isSelected = isSelected;
        this.teamName = teamName;
    }

    /**
     * Parses balls on each read. After the PlayerData constructor this holds balls bowled, not
     * balls faced, and a null or non-integer value throws.
     */
    val ballsInt: Int
        get() {
            return balls!!.toInt()
        }


    /**
     * Writes only playerId, matchPlayerId, playerName and playerImage, in the order readFromParcel
     * reads them. A change on one side needs the same change on the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(playerId)
        parcel.writeInt(matchPlayerId)
        parcel.writeString(playerName)
        parcel.writeString(playerImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    private fun readFromParcel(`in`: Parcel) {
        playerId = `in`.readInt()
        matchPlayerId = `in`.readInt()
        // A null string from the parcel becomes empty, because these fields are non-null.
        playerName = `in`.readString() ?: ""
        playerImage = `in`.readString() ?: ""
    }

    constructor(`in`: Parcel) {
        readFromParcel(`in`)
    }

    companion object CREATOR : Parcelable.Creator<MatchPlayer> {
        override fun createFromParcel(parcel: Parcel): MatchPlayer {
            return MatchPlayer(parcel)
        }

        override fun newArray(size: Int): Array<MatchPlayer?> {
            return arrayOfNulls(size)
        }
    }


}
