/*
 * Holds one team's profile, relationship and request flags, and its innings score, built either
 * empty, from an id and a name, or from a JSON object. The JSON constructor copies each known key
 * that is present and leaves defaults for the rest. The score fields (runs, wickets, overs, run
 * string, match ids) have private setters, so only that constructor can assign them. A parse error
 * is logged, and the fields read before it keep their values.
 */
package com.brinerio.matchscoring.scoring.models

import android.util.Log
import org.json.JSONObject

class Team {
    var teamId: Int = 0
    var teamName: String = ""
    var isLoading: Boolean = false
    var teamAddress: String? = null
    var teamDistance: String? = null
    var teamImage: String = ""
    var ratingCount: String = ""
    var myRating: Double = 0.0
    var isSelect: Boolean = false
    var locationId: Int = 0
    var isAdMin: Boolean = false
    var isTeamCreator: Boolean = false
    var teamIconId: Int = 0
    var teamPlayerId: Int = 0
    var isPlayerJoined: Boolean = false
    /**
     * Holds the exact JSON object given to the JSON constructor; the other constructors leave a
     * new empty object here.
     */
    var teamObject: JSONObject=JSONObject()
    var isRequestSent: Boolean = false
    var isRequestReceived: Boolean = false
    var teamReqId: Int = 0
    var requestType: String?=null
    var currentUserTeamCreator: Boolean = false
    var otherUserIsAdmin: Boolean = false
    var canChallenge: Boolean = false
    var teamFixtureId: Int = 0
    var requestCount: Int = 0
    var matchTeamPlayerId: Int = 0
    var isPlayingMatch: Boolean = false
    var teamPlayersCount: Int = 0
    var teamFlag: String = ""
    /**
     * Kept as text in the form the JSON supplies, for example "12.3"; it stays "0.0" when the
     * OVERS key is missing.
     */
    var overs: String = "0.0"
        private set
    var followersCount: Int = 0
    var matchesCount: Int = 0
    var winnerCount: Int = 0
    var runnerCount: Int = 0
    var teamSheetAddress: String? = null
    var teamPlayers: ArrayList<Player>? = null
    var runStr: String = ""
        private set
    var runs: Int = 0
        private set
    var wkts: Int = 0
        private set
    var matchTeamId: String = ""
        private set
    /**
     * Stored as a string, so a numeric MATCH_OVER_ID goes through getString and is read as text.
     */
    var matchOverId: String = "0"
        private set

    /**
     * Flips the flag, so two calls in a row bring it back to its starting value.
     */
    fun toggleSelection() {
        isSelect = !isSelect
    }

    var isCanRate: Boolean = false
    var isCanFollow: Boolean = false
    var canChallengeReason: String?=null

    constructor() {

    }

    constructor(teamId: Int, teamName: String) {
        this.teamId = teamId
        this.teamName = teamName
    }

    /**
     * Each key is checked with has() first, so a missing key leaves the default in place. A key
     * that is present but cannot be converted throws, and every key after it is skipped.
     */
    constructor(teamsObj: JSONObject) {
        try {
            // Assigned before any key is read, so the raw object is stored even when a later read
            // throws.
            this.teamObject=teamsObj
            if (teamsObj.has("TEAM_ID"))
                teamId = teamsObj.getInt("TEAM_ID")
            if (teamsObj.has("TEAM_NAME"))
                teamName = teamsObj.getString("TEAM_NAME")
            if (teamsObj.has("IMAGE_URL"))
                teamImage = teamsObj.getString("IMAGE_URL")
            // Read after IMAGE_URL, so TEAM_IMAGE_URL wins when both keys exist; TEAM_ADDRESS
            // overrides ADDRESS the same way.
            if (teamsObj.has("TEAM_IMAGE_URL"))
                teamImage = teamsObj.getString("TEAM_IMAGE_URL")
            if (teamsObj.has("ADDRESS"))
                teamAddress = teamsObj.getString("ADDRESS")
            if (teamsObj.has("TEAM_ADDRESS"))
                teamAddress = teamsObj.getString("TEAM_ADDRESS")
            if (teamsObj.has("DISTANCE"))
                teamDistance = teamsObj.getString("DISTANCE")
            // Unlike image and address, this uses else-if: RATTING is read only when RATING is
            // absent, so RATING wins.
            if (teamsObj.has("RATING"))
                ratingCount = teamsObj.getString("RATING")
            else if (teamsObj.has("RATTING"))
                ratingCount = teamsObj.getString("RATTING")
            if (teamsObj.has("MY_RATING"))
                myRating = teamsObj.getDouble("MY_RATING")
            if (teamsObj.has("LOCATION"))
                locationId = teamsObj.getInt("LOCATION")
            // IS_TEAM_ADMIN fills isAdMin, while IS_ADMIN fills isTeamCreator.
            if (teamsObj.has("IS_TEAM_ADMIN"))
                isAdMin = teamsObj.getBoolean("IS_TEAM_ADMIN")
            if (teamsObj.has("IS_ADMIN"))
                isTeamCreator = teamsObj.getBoolean("IS_ADMIN")
            if (teamsObj.has("TEAM_ICON"))
                teamIconId = teamsObj.getInt("TEAM_ICON")
            if (teamsObj.has("TEAM_PLAYER_ID"))
                teamPlayerId = teamsObj.getInt("TEAM_PLAYER_ID")
            if (teamsObj.has("IS_JOINED"))
                isPlayerJoined = teamsObj.getBoolean("IS_JOINED")
            if (teamsObj.has("IS_REQUEST_SENT"))
                isRequestSent = teamsObj.getBoolean("IS_REQUEST_SENT")
            if (teamsObj.has("IS_REQUEST_RECEIVED"))
                isRequestReceived = teamsObj.getBoolean("IS_REQUEST_RECEIVED")
            if (teamsObj.has("FOLLOWERS"))
                followersCount = teamsObj.getInt("FOLLOWERS")
            if (teamsObj.has("MATCHES"))
                matchesCount = teamsObj.getInt("MATCHES")
            if (teamsObj.has("WINNER"))
                winnerCount = teamsObj.getInt("WINNER")
            if (teamsObj.has("RUNNER"))
                runnerCount = teamsObj.getInt("RUNNER")

            if (teamsObj.has("CAN_RATE"))
                isCanRate = teamsObj.getBoolean("CAN_RATE")
            if (teamsObj.has("CAN_FOLLOW"))
                isCanFollow = teamsObj.getBoolean("CAN_FOLLOW")
            if (teamsObj.has("RUNS"))
                runs = teamsObj.getInt("RUNS")
            if (teamsObj.has("WICKETS"))
                wkts = teamsObj.getInt("WICKETS")
            if (teamsObj.has("OVERS"))
                overs = teamsObj.getString("OVERS")
            if (teamsObj.has("MATCH_OVER_ID"))
                matchOverId = teamsObj.getString("MATCH_OVER_ID")
            if (teamsObj.has("RUN_STR"))
                runStr = teamsObj.getString("RUN_STR")
            if (teamsObj.has("MATCH_TEAM_ID"))
                matchTeamId = teamsObj.getString("MATCH_TEAM_ID")


        } catch (e: Exception) {
            // Only the exception's message is logged, and the partly filled object is still built.
            Log.e("teams exception",e.message!!)
        }


    }
}
