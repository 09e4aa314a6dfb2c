/*
 * Holds one match's details, team info, user permissions and score summary, filled from a server
 * JSON object either through the JSONObject constructor or by calling setMatchDetails on an
 * existing instance. Parsing copies each key only when it is present, so values from an earlier
 * call or the field defaults survive any missing key. Several getters compute their value on each
 * read instead of returning what was stored: date, time and location are rebuilt from the
 * timestamp and ground name, and isScorer and isFixedMatch combine the admin flags, matchType and
 * the per-team score status. The can* checks and the UI text properties build on those derived
 * values, so they change whenever matchType or the flags do.
 */
package com.brinerio.matchscoring.scoring.models

import android.util.Log

import com.brinerio.matchscoring.utils.UtilFormatDatetime

import org.json.JSONObject

import java.util.Locale

class Match {

    var tournamentId = 0
        private set
    var tournamentLevel = 0
    var matchId = 0
    /**
     * The getter uppercases with the device's default locale on every read, so the stored value
     * keeps whatever case the server sent.
     */
    var matchCode = ""
        get() = field.uppercase(Locale.getDefault())
        private set
    /**
     * Once a UTC timestamp has been parsed (non-zero), the getter ignores the stored DATE text and
     * formats the timestamp through UtilFormatDatetime; while the timestamp is still 0 it returns
     * the stored text unchanged. matchTime below follows the same rule.
     */
    var matchDate = ""
        get() = if (matchTimeStamp == 0L) field else UtilFormatDatetime.getLocalDate(matchTimeStamp)
    var matchTime: String? = null
        get() = if (matchTimeStamp == 0L) field else UtilFormatDatetime.getLocalTime(matchTimeStamp)
        private set
    var matchType = ""
    var matchResult = ""
    /**
     * Zero means no MATCH_DATE_TIME_UTC has been read; any non-zero value switches matchDate and
     * matchTime to their formatted forms.
     */
    private var matchTimeStamp: Long = 0
    var teamAMatchId = 0
    var teamBMatchId = 0
    var isMatchOtherTeamAdmin = false
        private set
    var isMatchTeamAdmin = false
    var teamAId = 0
    var teamBId = 0
    var teamAName = ""
    var teamBName = ""
    var teamAImage: String? = null
    var teamBImage: String? = null
    /**
     * Becomes true only when TEAM_B carries a TEAM_ID, and no later parse sets it back to false.
     */
    var hasTeamB = false
    /**
     * The getter puts the ground name in front whenever it has any non-whitespace character:
     * ground "Oval" with ADDRESS "Park Road" reads back as "Oval, Park Road", while a blank ground
     * name returns the address alone.
     */
    var matchLocation: String? = null
        get() = if (groundName.trim { it <= ' ' } == "") field else "$groundName, $field"
    var matchLongitude = 0.0
        private set
    var matchLatitude = 0.0
        private set
    var totalPlayers = 0
    var matchTotalPlayers = 0
    var matchTeamId = 0
    var matchTeamPlayerId = 0
    var requiredPlayersCount = 0
        private set
    var availablePlayers = 0
    var isScheduled = false
    var matchBallType: String? = null
    var teams = ArrayList<Team>()
    var isTeamAIsTeamPlayer = false
    var isTeamBIsTeamPlayer = false
    var isExitMatch = false
    var isMatchScoreStatus = false
    /**
     * isCanJoin and isCanChallenge start as true, so they stay true unless the server sends
     * CAN_JOIN or CAN_CHALLENGE.
     */
    var isCanJoin = true
    var isCanChallenge = true
    var isCanCancelChallenge = false
    var isCanToss = false
    var interestedCount = 0
    var isCanShowAvailablePlayers = false
    var isReMatch = false
        private set

    // streaming
    var isCameraman = false
    var isStreamRequestSend = false

    // admins of a fixed match can score as well
    var isScorer = false
        get() = field || isAdmin && isFixedMatch
    var currentStatus = ""
    var isLoading = false

    // Score update
    private var teamAStatus = false
    private var teamBStatus = false
    var teamAScore: String? = null
    var teamBScore: String? = null
    var teamARun = ""
        private set
    var teamAWicket = ""
        private set
    var teamAOver = ""
        private set
    var teamBRun = ""
        private set
    var teamBWicket = ""
        private set
    var teamBOver = ""
        private set

    var groundId = ""
    /**
     * Private, so it is seen from outside only through the matchLocation getter.
     */
    private var groundName = ""

    //Stream
    var isCanChat = false
    var streamId = ""
    var uTubeStreamKey = ""

    constructor() {}

    /**
     * parsing the match json
     */
    constructor(matchJson: JSONObject) {
        setMatchDetails(matchJson)
    }

    /**
     * parsing the match data json
     */
    fun setMatchDetails(matchJson: JSONObject) {
        // Any exception, such as getInt on a non-numeric value, is caught and logged, and parsing
        // stops there: fields assigned before the failing key keep their new values and the rest
        // keep their old ones.
        try {
            // SCORE_DETAILS sits beside MATCH_DETAILS in the outer object, but it is also skipped
            // when MATCH_DETAILS is absent, because all parsing is nested under this check.
            if (matchJson.has("MATCH_DETAILS")) {
                val match = matchJson.getJSONObject("MATCH_DETAILS")
                if (match.has("MATCH_ID"))
                    matchId = match.getInt("MATCH_ID")
                if (match.has("TYPE")) {
                    matchType = match.getString("TYPE")
                }
                if (match.has("DATE"))
                    matchDate = match.getString("DATE")
                if (match.has("TIME"))
                    matchTime = match.getString("TIME")
                if (match.has("MATCH_DATE_TIME_UTC"))
                    matchTimeStamp = match.getLong("MATCH_DATE_TIME_UTC")
                if (match.has("ADDRESS"))
                    matchLocation = match.getString("ADDRESS")
                if (match.has("MATCH_CODE")) {
                    matchCode = match.getString("MATCH_CODE")
                }
                // Both player totals receive the same value here.
                if (match.has("TOTAL_PLAYERS")) {
                    totalPlayers = match.getInt("TOTAL_PLAYERS")
                    matchTotalPlayers = totalPlayers
                }
                if (match.has("CAN_CHAT"))
                    isCanChat = match.getBoolean("CAN_CHAT")
                if (match.has("CAN_SHOW_AVAILABLE_PLAYERS")) {
                    isCanShowAvailablePlayers = match.getBoolean("CAN_SHOW_AVAILABLE_PLAYERS")
                }
                if (match.has("AVAILABLE_PLAYERS")) {
                    availablePlayers = match.getInt("AVAILABLE_PLAYERS")
                }

                if (match.has("INTEREST_COUNT")) {
                    interestedCount = match.getInt("INTEREST_COUNT")
                }

                if (match.has("REQUIRED_PLAYERS")) {
                    requiredPlayersCount = match.getInt("REQUIRED_PLAYERS")
                }
                if (match.has("CANCEL_CHALLENGE")) {
                    isCanCancelChallenge = match.getBoolean("CANCEL_CHALLENGE")
                }
                if (match.has("GROUND_ID")) {
                    groundId = match.getString("GROUND_ID")
                }
                if (match.has("GROUND_NAME")) {
                    groundName = match.getString("GROUND_NAME")
                }
                if (match.has("CAN_JOIN")) {
                    isCanJoin = match.getBoolean("CAN_JOIN")
                }
                if (match.has("TOURNAMENT_ID")) {
                    tournamentId = match.getInt("TOURNAMENT_ID")
                }
                if (match.has("TEAM_A")) {
                    val teamAjson = match.getJSONObject("TEAM_A")
                    // Name, image and match team id are read only when TEAM_ID exists, while
                    // IS_TEAM_PLAYER below is read either way. TEAM_B is handled the same way.
                    if (teamAjson.has("TEAM_ID")) {
                        teamAId = teamAjson.getInt("TEAM_ID")
                        if (teamAjson.has("TEAM_NAME")) teamAName =
                            teamAjson.getString("TEAM_NAME")
                        if (teamAjson.has("IMAGE_URL")) teamAImage = teamAjson.getString("IMAGE_URL")
                        if (teamAjson.has("MATCH_TEAM_ID")) {
                            teamAMatchId = teamAjson.getInt("MATCH_TEAM_ID")
                        }
                    }
                    if (teamAjson.has("IS_TEAM_PLAYER")) {
                        isTeamAIsTeamPlayer = teamAjson.getBoolean("IS_TEAM_PLAYER")
                    }
                }
                if (match.has("TEAM_B")) {
                    val teamBjson = match.getJSONObject("TEAM_B")
                    if (teamBjson.has("TEAM_ID")) {
                        teamBId = teamBjson.getInt("TEAM_ID")
                        hasTeamB = true
                        if (teamBjson.has("TEAM_NAME")) teamBName =
                            teamBjson.getString("TEAM_NAME")
                        if (teamBjson.has("IMAGE_URL")) teamBImage = teamBjson.getString("IMAGE_URL")
                        if (teamBjson.has("MATCH_TEAM_ID")) {
                            teamBMatchId = teamBjson.getInt("MATCH_TEAM_ID")
                        }
                    }
                    if (teamBjson.has("IS_TEAM_PLAYER")) {
                        isTeamBIsTeamPlayer = teamBjson.getBoolean("IS_TEAM_PLAYER")
                    }
                }
                if (match.has("CAN_EXIT")) isExitMatch = match.getBoolean("CAN_EXIT")
                if (match.has("MATCH_TEAM_PLAYER_ID")) {
                    matchTeamPlayerId = match.getInt("MATCH_TEAM_PLAYER_ID")
                }
                if (match.has("MATCH_TEAM_ID")) matchTeamId = match.getInt("MATCH_TEAM_ID")
                if (match.has("CAN_CHALLENGE")) {
                    isCanChallenge = match.getBoolean("CAN_CHALLENGE")
                }

                if (match.has("IS_ADMIN"))
                    isMatchTeamAdmin = match.getBoolean("IS_ADMIN")
                if (match.has("IS_OTHER_ADMIN"))
                    isMatchOtherTeamAdmin = match.getBoolean("IS_OTHER_ADMIN")
                if (match.has("CAN_TOSS"))
                    isCanToss = match.getBoolean("CAN_TOSS")
                if (match.has("INTEREST_COUNT"))
                    interestedCount = match.getInt("INTEREST_COUNT")
                if (match.has("IS_REMATCH")) {
                    isReMatch = match.getBoolean("IS_REMATCH")
                }
                // The score block is applied only when its STATUS is true. Otherwise nothing
                // inside it is applied, including IS_SCORER, RESULT and CURRENT_STATUS.
                if (matchJson.has("SCORE_DETAILS")) {
                    val team_scores = matchJson.getJSONObject("SCORE_DETAILS")
                    if (team_scores.has("STATUS") && team_scores.getBoolean("STATUS")) {
                        isMatchScoreStatus = team_scores.getBoolean("STATUS")
                        if (team_scores.has("TEAM_A")) {
                            val teamA = team_scores.getJSONObject("TEAM_A")
                            if (teamA.has("STATUS")) teamAStatus = teamA.getBoolean("STATUS")
                            if (teamA.has("RUN_STR")) teamAScore = teamA.getString("RUN_STR")
                            // The isNull guard keeps the previous value (empty by default) when
                            // the server sends JSON null for runs, wickets or overs.
                            if (teamA.has("RUNS") && !teamA.isNull("RUNS")) teamARun =
                                teamA.getString("RUNS")
                            if (teamA.has("WICKETS") && !teamA.isNull("WICKETS")) teamAWicket =
                                teamA.getString("WICKETS")
                            if (teamA.has("OVERS") && !teamA.isNull("OVERS")) teamAOver =
                                teamA.getString("OVERS")
                        }
                        if (team_scores.has("TEAM_B")) {
                            val teamB = team_scores.getJSONObject("TEAM_B")
                            if (teamB.has("STATUS")) teamBStatus = teamB.getBoolean("STATUS")
                            if (teamB.has("RUN_STR")) teamBScore = teamB.getString("RUN_STR")
                            if (teamB.has("RUNS") && !teamB.isNull("RUNS")) teamBRun =
                                teamB.getString("RUNS")
                            if (teamB.has("WICKETS") && !teamB.isNull("WICKETS")) teamBWicket =
                                teamB.getString("WICKETS")
                            if (teamB.has("OVERS") && !teamB.isNull("OVERS")) teamBOver =
                                teamB.getString("OVERS")
                        }

                        if (team_scores.has("IS_SCORER")) {
                            isScorer = team_scores.getBoolean("IS_SCORER")
                        }
                        if (team_scores.has("RESULT")) matchResult = team_scores.getString("RESULT")
                        if (team_scores.has("CURRENT_STATUS")) {
                            currentStatus = team_scores.getString("CURRENT_STATUS")
                        }
                    }
                }
                if (match.has("IS_CAMERA_MAN")) {
                    // Read as text so that both "1" and "true" count. Any other value, such as "0"
                    // or "false", clears the flag.
                    val camera: String = match.getString("IS_CAMERA_MAN")
                    isCameraman = camera == "1" || camera == "true"
                }
                if (match.has("STREAM_ID")) {
                    streamId = match.getString("STREAM_ID")
                }
                if (match.has("STREAM_KEY")) uTubeStreamKey = match.getString("STREAM_KEY")
            }
        } catch (e: Exception) {
            Log.e("err match model", "" + e.message)
        }
    }

    /**
     * Appends without checking for duplicates; setMatchDetails never fills this list.
     */
    fun setTeam(team: Team) {
        teams.add(team)
    }

    /**
     * True when the user administers either team.
     */
    val isAdmin: Boolean
        get() = isMatchTeamAdmin || isMatchOtherTeamAdmin
    /**
     * Used by the can* permission checks. It covers both played-out and ended-without-play states
     * and compares without regard to case.
     */
    private val isMatchCompleted: Boolean
        private get() = (matchType.equals("completed", ignoreCase = true)
                || matchType.equals("ABANDONED", ignoreCase = true)
                || matchType.equals("EXPIRED", ignoreCase = true)
                || matchType.equals("CANCELLED", ignoreCase = true))

    /**
     * Narrower than isMatchCompleted, because expired and cancelled matches return false here.
     */
    fun isMatchPlayCompleted(): Boolean {
        return (matchType.equals("completed", ignoreCase = true)
                || matchType.equals("ABANDONED", ignoreCase = true))
    }

    /**
     * Compares with exact case, unlike isFixedMatch, so a lower-case "fixed_match" returns false
     * here.
     */
    fun canAbandonBeforeToss(): Boolean {
        return isMatchTeamAdmin
                && (matchType == "FIXED_MATCH" || matchType == "FIXED-MATCH")
    }

    val isFixedMatchOld: Boolean
        get() {
            return (matchType.lowercase() == "fixed_match"
                    || matchType.lowercase() == "fixed-match"
                    || matchType.lowercase() == "expired"
                    || matchType.lowercase() == "upcoming")
        }

    /**
     * Example: matchType "Upcoming" with teamAStatus true and teamBStatus false gives false, and
     * with both true gives true. Any other type, including LIVE, gives false.
     */
    val isFixedMatch: Boolean
        get() {
            when (matchType.lowercase()) {
                "fixed_match", "fixed-match" -> return true
                "expired", "upcoming" -> return teamAStatus && teamBStatus
            }
            return false
        }

    /**
     * Exact, case-sensitive comparison.
     */
    val isLiveMatch: Boolean
        get() = matchType == "LIVE"

    /**
     * The menu is shown when any one of these holds.
     */
    fun canShowMenu(): Boolean {
        return canAbandonBeforeToss() || isReMatch || canChooseCameraman() || isCameraman
    }

    /**
     * Only isMatchTeamAdmin counts, so the other team's admin flag does not grant this.
     * canAssignScorer and canAssignCameramen use the same rule.
     */
    fun canChooseCameraman(): Boolean {
        return (isMatchTeamAdmin && !isMatchCompleted)
    }

    fun canAssignScorer(): Boolean {
        return (isMatchTeamAdmin && !isMatchCompleted)
    }

    fun canAssignCameramen(): Boolean {
        return (isMatchTeamAdmin && !isMatchCompleted)
    }

    /**
     * The isScorer getter already includes admins of fixed matches, so such an admin can start
     * scoring even without IS_SCORER from the server.
     */
    fun canStartScoring(): Boolean {
        return isScorer && (isFixedMatch || isLiveMatch)
    }

    /**
     * LIVE is checked first, so a live match always reads "Start Scoring". A match that is neither
     * live nor fixed still gets "Go For Toss" when isCanToss is set, and every other case gives an
     * empty string.
     */
    val startScoringText: String
        get() {
            return if (isLiveMatch) "Start Scoring"
            else if (isFixedMatch || isCanToss) "Go For Toss"
            else ""
        }

    /**
     * Depends only on the parsed camera flag, not on admin rights.
     */
    fun canStartStreaming(): Boolean {
        return (isCameraman
                && (isFixedMatch || isLiveMatch))
    }

    /**
     * Turns the literal text "null", in any case, into an empty string. Any other value passes
     * through unchanged.
     */
    val streamKey: String
        get() = if (uTubeStreamKey.equals("null", ignoreCase = true)) "" else uTubeStreamKey
    /**
     * Empty when streaming cannot start, so callers can test the text for emptiness.
     */
    val streamerText: String
        get() {
            return if (canStartStreaming()) "Live Stream"
            else ""
        }

    fun setMatchFixtureId(matchFixtureId: Int) {}
}
