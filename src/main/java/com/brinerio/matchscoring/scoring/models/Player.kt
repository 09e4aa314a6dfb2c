/*
 * Builds a player record from a server JSON object and keeps that object so it can travel with the
 * player through Java serialization. The JSON constructor copies each key it finds into a typed
 * field. Keys that are absent leave the field's default in place. Some fields can come from two
 * keys, and the key read later wins. Most fields keep the server's raw string, while flags and ids
 * are turned into booleans or ints. The JSON itself is kept out of default serialization.
 * writeObject appends it as text after the default fields, and readObject parses it back in the
 * same order.
 */
package com.brinerio.matchscoring.scoring.models

import android.util.Log
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import org.json.JSONObject

class Player : Serializable {
    var distanceStr = ""
    var isSelect = false
    var showLineStatus = 0
    var showTitleStatus = 0
    var isShowMenu = false
    var isTeamCreator // if player is team creator
            = false
    var playerAge = ""
        private set
    var flag = "one"
    var createdById: String? = null
    var isAdmin = false
    var isAppAdmin = false
    var playerFlag = ""
    var playerProfilePic = ""
    var matchType = ""
    var ratingCount = ""
    var teamName = ""
    var teamAdmin = ""
        private set
    var status = ""
    var totalBalls = ""
        private set
    /**
     * Excluded from default serialization; writeObject and readObject carry it as its JSON text
     * instead, so any change there must keep both methods in step.
     */
    @Transient
    var playerObject = JSONObject()
    var mVP = ""
    var checkGuest = "0"
    var userId = 0
        set(userId) {
            field = userId
        }
    var playerId = 0
        set(playerId) {
            field = playerId
        }
    var playerName: String? = null
        set(playerName) {
            field = playerName
        }
    var playerMobileNumber: String? = null
        private set
    var isBlocked = false
        private set
    var isAllowUserToCall = false
    var isAllowUserToChat = false
        private set
    var playerStyle: String? = null
    var playerCDRank: String? = null
        private set
    var isCanShowRating = false
    var myFollowings: String? = null
        private set
    var myFollowers: String? = null
    var totalRuns: String? = null
    var totalMatches: String? = null
        private set
    var totalWickets: String? = null
        private set
    var highScores: String? = null
        private set
    var isCanFollow = false
    var isCanBlock = false
    var myRating = 0.0
    var playerAddress: String? = null
        private set
    var playerRating = 0.0
    var teamPlayerId = 0
    var canPlayerJoin = false
        private set
    var canPlayerJoinReason: String? = null
        private set
    var isTeamOwner = false
        private set
    var isCurrentPlayer = false
        private set
    var isScorer = false
        private set
    var matchTeamPlayerId = 0
        private set
    var inPlayingXi = 0
    var follow = false
    /**
     * The getter hides a literal "null" in any letter case, so "NULL" reads as "" while "2.5"
     * passes through unchanged. The setter stores the value as given, so the check only happens on
     * read.
     */
    var distance: String
        get() = if (distanceStr.equals("null", ignoreCase = true)) {
            ""
        } else distanceStr
        set(distance) {
            distanceStr = distance
        }

    constructor()
    constructor(playerObj: JSONObject) {
        try {
            // Assigned first so the raw JSON is kept even when a later key fails to parse.
            playerObject = playerObj
            if (playerObj.has("USER_ID")) {
                userId = playerObj.getInt("USER_ID")
            }
            if (playerObj.has("PLAYER_ID")) {
                playerId = playerObj.getInt("PLAYER_ID")
            }
            if (playerObj.has("FULL_NAME")) {
                playerName = playerObj.getString("FULL_NAME")
            }
            if (playerObj.has("MOBILE_NUMBER")) {
                playerMobileNumber = playerObj.getString("MOBILE_NUMBER")
            }
            if (playerObj.has("IS_BLOCKED")) {
                isBlocked = playerObj.getBoolean("IS_BLOCKED")
            }
            if (playerObj.has("IS_ALLOW_USER_TO_CALL")) {
                isAllowUserToCall = playerObj.getInt("IS_ALLOW_USER_TO_CALL") == 1
            }
            if (playerObj.has("IS_ALLOW_USER_TO_CHAT")) {
                isAllowUserToChat = playerObj.getInt("IS_ALLOW_USER_TO_CHAT") == 1
            }
            if (playerObj.has("IMAGE_URL")) {
                playerProfilePic = playerObj.getString("IMAGE_URL")
            }
            if (playerObj.has("SKILLS")) {
                playerStyle = playerObj.getString("SKILLS")
            }
            // Read after SKILLS, so when both keys are present PLAYER_STYLE is the value kept.
            if (playerObj.has("PLAYER_STYLE")) {
                playerStyle = playerObj.getString("PLAYER_STYLE")
            }
            if (playerObj.has("AGE")) {
                playerAge = playerObj.getString("AGE")
            }
            if (playerObj.has("CD_RANK")) {
                playerCDRank = playerObj.getString("CD_RANK")
            }
            if (playerObj.has("CAN_RATE")) {
                isCanShowRating = playerObj.getBoolean("CAN_RATE")
            }
            if (playerObj.has("FOLLOWING")) {
                myFollowings = playerObj.getString("FOLLOWING")
            }
            if (playerObj.has("FOLLOWERS")) {
                myFollowers = playerObj.getString("FOLLOWERS")
            }
            if (playerObj.has("RUNS")) {
                totalRuns = playerObj.getString("RUNS")
            }
            if (playerObj.has("MATCHES")) {
                totalMatches = playerObj.getString("MATCHES")
            }
            if (playerObj.has("WICKETS")) {
                totalWickets = playerObj.getString("WICKETS")
            }
            if (playerObj.has("HIGH_SCORE")) {
                highScores = playerObj.getString("HIGH_SCORE")
            }
            if (playerObj.has("CAN_FOLLOW")) {
                isCanFollow = playerObj.getBoolean("CAN_FOLLOW")
            }
            if (playerObj.has("CAN_BLOCK")) {
                isCanBlock = playerObj.getBoolean("CAN_BLOCK")
            }
            if (playerObj.has("MY_RATING")) {
                myRating = playerObj.getDouble("MY_RATING")
            }
            if (playerObj.has("TEAM_NAME")) {
                teamName = playerObj.getString("TEAM_NAME")
            }
            if (playerObj.has("ADDRESS")) {
                playerAddress = playerObj.getString("ADDRESS")
            }
            if (playerObj.has("DISTANCE")) {
                distanceStr = playerObj.getString("DISTANCE")
            }
            if (playerObj.has("RATTING")) {
                playerRating = playerObj.getString("RATTING").toDouble()
            }
            if (playerObj.has("RATING")) {
                playerRating = playerObj.getString("RATING").toDouble()
                ratingCount = playerObj.getString("RATING")
            }
            if (playerObj.has("TEAM_PLAYER_ID")) {
                teamPlayerId = playerObj.getInt("TEAM_PLAYER_ID")
            }
            if (playerObj.has("CAN_PLAYER_JOIN")) {
                // Only the text "1" counts as allowed; "0", "true" or anything else gives false.
                canPlayerJoin = playerObj.getString("CAN_PLAYER_JOIN").equals("1", ignoreCase = true)
            }
            if (playerObj.has("CAN_PLAYER_JOIN_REASON")) {
                canPlayerJoinReason = playerObj.getString("CAN_PLAYER_JOIN_REASON")
            }
            if (playerObj.has("IS_TEAM_OWNER")) {
                isTeamOwner = playerObj.getBoolean("IS_TEAM_OWNER")
            }
            if (playerObj.has("IS_CURRENT_PLAYER")) {
                // Accepts either "1" or "true". The second comparison is case-sensitive, so "TRUE"
                // stays false.
                isCurrentPlayer = playerObj.getString("IS_CURRENT_PLAYER") == "1"
                if (!isCurrentPlayer) isCurrentPlayer = playerObj.getString("IS_CURRENT_PLAYER") == "true"
            }
            if (playerObj.has("IS_ADMIN")) {
                teamAdmin = playerObj.getString("IS_ADMIN")
            }
            // Replaces any IS_ADMIN value when both keys are present; teamAdmin keeps the raw
            // string rather than a boolean.
            if (playerObj.has("IS_TEAM_SUPER_ADMIN")) {
                teamAdmin = playerObj.getString("IS_TEAM_SUPER_ADMIN")
            }
            if (playerObj.has("STATUS")) {
                status = playerObj.getString("STATUS")
            }
            if (playerObj.has("IS_SCORER")) {
                // Only "1" marks a scorer; any other text leaves it false.
                isScorer = playerObj.getString("IS_SCORER") == "1"
            }
            if (playerObj.has("MATCH_TEAM_PLAYER_ID")) {
                matchTeamPlayerId = playerObj.getInt("MATCH_TEAM_PLAYER_ID")
            }
            if (playerObj.has("BALLS")) {
                totalBalls = playerObj.getString("BALLS")
            }
            if (playerObj.has("IN_PLAYINGXI")) {
                inPlayingXi = playerObj.getInt("IN_PLAYINGXI")
            }
            // Always reset here, whatever the JSON holds.
            follow = false
        } catch (e: Exception) {
            Log.e("excep player", e.message.toString() + "")
        }
    }

    /**
     * Writes the non-transient fields first, then the JSON as a string; readObject must read them
     * back in this same order.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(playerObject.toString())
    }

    /**
     * Restores the default fields, then parses the next stream object as JSON text. If that object
     * is not a String, the cast throws.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        playerObject = JSONObject(input.readObject() as String)
    }

    fun setPlayerIndex(playerIndex: Int) {}

    fun setSetMenuOption(setMenuOption: Boolean) {}
}
