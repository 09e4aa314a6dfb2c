/*
 * Holds the live state of one cricket match being scored and moves it forward as scoring events
 * arrive. An instance is built either from a server JSON object or from a Parcel, and the Parcel
 * write order and read order must stay identical. A delivery enters through ballUpdate, which adds
 * it to overData, updates the batting team, striker and bowler, swaps strike, and then recomputes
 * status, the next ball label and the result text. status and statusStr are kept as a pair through
 * setmStatus and setStatus. Many helpers assume teamA bats in innings 1 and teamB bats in innings
 * 2.
 */
package com.brinerio.matchscoring.scoring.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.brinerio.matchscoring.utils.UtilFormatDatetime
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Implements Parcelable so a match can be passed between Android components; CREATOR at the bottom
 * rebuilds it through the private Parcel constructor.
 */
class ScoreData : Parcelable {

    /**
     * Log tag used when the JSON constructor fails.
     */
    val mTag = "Score Data"
    /**
     * Set by the caller of the JSON constructor, not read from the JSON.
     */
    var matchId:Int = 0
    var userType: String? = ""
        private set
    var isScorer = false
        private set
    private var isAwardIssued = false
    var groundId: String? = "0"
    var isTournCompleted = false
        private set
    /**
     * Text form of status. setStatus turns it into the enum and setStatusStr writes it back, so
     * for the known values the two always agree.
     */
    private var statusStr: String? = ""
    private var mResult: String? = ""
    /**
     * Label of the delivery about to be bowled, in "over.ball" form, starting at "0.1"; only legal
     * deliveries advance it.
     */
    private var nextBall: String? = "0.1"
    private var partnerShip: String? = ""
    /**
     * Holds the scoring options; the wide, no-ball, byes, leg-byes and wagon-wheel accessors below
     * all read and write through it.
     */
    private var scoreSettings: SettingsData? = SettingsData()
    var currentInnings = 1
        private set
    private var title: String? = ""
    var matchCode: String? = ""
        private set
    /**
     * Match length in overs, kept as text. remainingBalls reads "X.Y" as X*6+Y balls, and
     * oversCompleted compares it as a float.
     */
    var totalOverCount: String? = "1"
        private set
    private var date: String? = ""
    private var matchTimeStamp = 0L
    var location: String? = ""
        private set
    var ballType: String? = ""
        private set
    var totalPlayers: String? = ""
        private set
    var matchType: String? = "MATCH"
        private set
    var tournId: String? = "0"
        private set
    /**
     * Match-team player id of the most recent bowler, refreshed whenever a bowler is selected,
     * parsed or bowls a ball.
     */
    var lastBowlerId: String? = "0"
    private var winnerId: String? = ""
    private var runnerId: String? = ""
    private var abandonedInfo: String? = ""
    /**
     * Tells the scorer what must happen next: pick a striker, a non-striker or a bowler, or keep
     * scoring while LIVE.
     */
    var status = MatchStatus.LIVE
        private set
    var isSuperOver = false
        private set
    /**
     * Newest delivery first: every runtime update inserts at index 0.
     */
    var overData: ArrayList<OverData>? = arrayListOf()
        private set
    var teamA: TeamData? = null
    var teamB: TeamData? = null
    /**
     * The batsmen currently at the crease, at most two through addNewBatsman; each entry's striker
     * flag marks who faces the next ball.
     */
    var liveBatsmen: ArrayList<PlayerData> = arrayListOf()
        private set
    var bowler: PlayerData? = null
    var sync = "0"
    var isAwardAvailable = false
        private set

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    private constructor(parcel: Parcel) {
        matchId = parcel.readInt()
        userType = parcel.readString()
        isScorer = parcel.readByte() != 0.toByte()
        groundId = parcel.readString()
        lastBowlerId = parcel.readString()
        statusStr = parcel.readString()
        // Runs before teamA and teamB are read, so an INNINGS-BREAK status restored here skips the
        // player score reset.
        setStatus()
        mResult = parcel.readString()
        nextBall = parcel.readString()
        partnerShip = parcel.readString()
        isAwardIssued = parcel.readByte() != 0.toByte()
        isAwardAvailable = parcel.readByte() != 0.toByte()
        scoreSettings = parcel.readParcelable(SettingsData::class.java.classLoader)
        isSuperOver = parcel.readByte() != 0.toByte()
        currentInnings = parcel.readInt()
        title = parcel.readString()
        matchCode = parcel.readString()
        totalOverCount = parcel.readString()
        date = parcel.readString()
        matchTimeStamp = parcel.readLong()
        location = parcel.readString()
        ballType = parcel.readString()
        totalPlayers = parcel.readString()
        matchType = parcel.readString()
        tournId = parcel.readString()
        winnerId = parcel.readString()
        runnerId = parcel.readString()
        abandonedInfo = parcel.readString()
        overData = parcel.createTypedArrayList(OverData.CREATOR)
        // A missing list becomes empty so liveBatsmen stays non-null.
        liveBatsmen = parcel.createTypedArrayList(PlayerData.CREATOR) ?: arrayListOf()
        bowler = parcel.readParcelable(PlayerData::class.java.classLoader)
        isTournCompleted = parcel.readByte() != 0.toByte()
        teamA = parcel.readParcelable(TeamData::class.java.classLoader)
        teamB = parcel.readParcelable(TeamData::class.java.classLoader)
        lastSyncedBall = parcel.readInt()
        thisBallId = parcel.readInt()

    }

    /**
     * Every key is optional, and a missing key keeps the field's default. Any exception aborts the
     * rest of the parsing and is only logged, so fields after the failing key keep their defaults.
     */
    constructor(json: JSONObject, matchId: Int) {
        try {
            this.matchId = matchId

            /** scorer details **/
            if (json.has("user"))
                userType = json.getString("user")
            if (json.has("scorer"))
                isScorer = json.getBoolean("scorer")
            if (json.has("ground_id"))
                groundId = json.getString("ground_id")

            /** match details **/
            if (json.has("status_str"))
                statusStr = json.getString("status_str")
            // Called even without "status_str"; an empty or unknown string leaves status at its
            // LIVE default.
            setStatus()
            if (json.has("result"))
                mResult = json.getString("result")

            if (json.has("next_ball"))
                nextBall = json.getString("next_ball")

            if (json.has("is_superover"))
                isSuperOver = json.getBoolean("is_superover")

            if (json.has("current_inning"))
                currentInnings = json.getInt("current_inning")

            if (json.has("title"))
                title = json.getString("title")

            if (json.has("overs"))
                totalOverCount = json.getString("overs")

            if (json.has("date"))
                date = json.getString("date")

            /** local date & time **/
            if (json.has("match_date_time_utc"))
                matchTimeStamp = json.getLong("match_date_time_utc")

            if (json.has("location"))
                location = json.getString("location")

            // "code" wins when both keys are present.
            if (json.has("code"))
                matchCode = json.getString("code")
            else if (json.has("match_code"))
                matchCode = json.getString("match_code")

            if (json.has("ball_type"))
                ballType = json.getString("ball_type")

            if (json.has("total_players"))
                totalPlayers = json.getString("total_players")

            if (json.has("match_type"))
                matchType = json.getString("match_type")

            // The lower-case key is preferred over the upper-case one.
            if (json.has("tournament_id"))
                tournId = json.getString("tournament_id")
            else if (json.has("TOURNAMENT_ID")) {
                tournId = json.getString("TOURNAMENT_ID")
            }

            if (json.has("TOURNAMENT_COMPLETED"))
                isTournCompleted = json.getBoolean("TOURNAMENT_COMPLETED")

            if (json.has("AWARD_ISSUED"))
                isAwardIssued = json.getBoolean("AWARD_ISSUED")

            if (json.has("AWARD_AVAILABLE"))
                isAwardAvailable = json.getBoolean("AWARD_AVAILABLE")

            if (json.has("P_SHIP"))
                partnerShip = json.getString("P_SHIP")


            // Existing entries are dropped so the list mirrors the JSON array in its own order.
            if (json.has("over_balls")) {
                overData!!.clear()
                val oversData: JSONArray = json.getJSONArray("over_balls")
                val oversDataLen = oversData.length()
                if (oversDataLen > 0) {
                    var j = 0
                    do {
                        val overs = oversData.getJSONObject(j++)
                        overData!!.add(OverData(overs))
                    } while (j < oversDataLen)
                }
            }

            if (json.has("team")) {
                val team = json.getJSONObject("team")
                if (team.has("teamA")) {
                    val team_A = team.getJSONObject("teamA")
                    // The flag is true only for teamA. The batsman and bowler parsers below pass
                    // true for exactly the players who belong to teamA, because teamA bats in
                    // innings 1 and bowls in innings 2.
                    teamA = TeamData(team_A, true)
                }
                if (team.has("teamB")) {
                    val team_B = team.getJSONObject("teamB")
                    teamB = TeamData(team_B, false)
                }
            }

            if (json.has("batsman")) {
                liveBatsmen.clear()
                val batInfo = json.getJSONArray("batsman")
                val batInfoLen = batInfo.length()
                if (batInfoLen > 0) {
                    var j = 0
                    do {
                        val batsman = batInfo.getJSONObject(j++)
                        val batsmanData = PlayerData(batsman, currentInnings == 1)
                        // Batsmen listed by the server are taken to be at the crease, so each is
                        // marked NOT OUT.
                        batsmanData.outText = "NOT OUT"
                        liveBatsmen.add(batsmanData)
                    } while (j < batInfoLen)
                }
            }

            if (json.has("bowler")) {
                val bowlInfo = json.getJSONArray("bowler")
                if (bowlInfo.length() > 0) {
                    // Only the first bowler entry is used.
                    val bowler_details = bowlInfo.getJSONObject(0)
                    val bowlerData = PlayerData(bowler_details, currentInnings == 2)
                    bowler = bowlerData
                    lastBowlerId = bowler!!.matchTeamPlayerId
                }
            }

            var canShowSettings = false
            if (json.has("IS_SCORECARD_SETTINGS"))
                canShowSettings = json.getBoolean("IS_SCORECARD_SETTINGS")

            // Scorecard settings are applied only when IS_SCORECARD_SETTINGS is true; otherwise
            // scoreSettings keeps its defaults.
            if (canShowSettings) {
                if (json.has("SCORECARD_SETTINGS")) {
                    val settings = json.getJSONObject("SCORECARD_SETTINGS")
                    if (settings.has("WIDE"))
                        setWide(settings.getBoolean("WIDE"))

                    if (settings.has("NO BALL"))
                        setNoBall(settings.getBoolean("NO BALL"))

                    if (settings.has("BYES"))
                        setByes(settings.getBoolean("BYES"))

                    if (settings.has("LEG BYES")) {
                        setLegByes(settings.getBoolean("LEG BYES"))
                    }
                    if (settings.has("WAGON WHEEL"))
                        isShowWagon = settings.getBoolean("WAGON WHEEL")

                    if (settings.has("WAGON RUNS"))
                        isShowSingleRuns = settings.getBoolean("WAGON RUNS")

                    if (settings.has("WAGON ZERO"))
                        isShowDotBalls = settings.getBoolean("WAGON ZERO")

                    if (settings.has("WAGON BOUNDARIES"))
                        isShowBoundariesBalls = settings.getBoolean("WAGON BOUNDARIES")
                }
            }

            // Puts the live striker, non-striker and bowler objects into the team player lists so
            // that later updates through either list agree. updateBowlerList dereferences bowler,
            // so it throws when no bowler was given while the bowling team has players, and the
            // catch below then logs it.
            updateBatmenList()
            updateBowlerList()

        } catch (e: Exception) {
            Log.e(mTag, e.toString())
        }
    }

    /**
     * These flags live in scoreSettings, and every accessor down to setNoBall dereferences it with
     * !!, so scoreSettings must not be null.
     */
    var isShowWagon: Boolean
        get() = scoreSettings!!.isShowWagon
        set(showWagon) {
            scoreSettings!!.isShowWagon = showWagon
        }

    var isShowSingleRuns: Boolean
        get() = scoreSettings!!.isShowSingleRuns
        set(showSingleRuns) {
            scoreSettings!!.isShowSingleRuns = showSingleRuns
        }

    var isShowDotBalls: Boolean
        get() = scoreSettings!!.isShowDotBalls
        set(showDotBalls) {
            scoreSettings!!.isShowDotBalls = showDotBalls
        }

    var isShowBoundariesBalls: Boolean
        get() = scoreSettings!!.isShowBoundaries
        set(showBoundariesBalls) {
            scoreSettings!!.isShowBoundaries = showBoundariesBalls
        }

    val isByesEnabled: Boolean
        get() = scoreSettings!!.isByes

    fun setByes(byes: Boolean) {
        scoreSettings!!.isByes = byes
    }

    fun setLegByes(legByes: Boolean) {
        scoreSettings!!.isLegByes = legByes
    }

    val isLegByesEnabled: Boolean
        get() = scoreSettings!!.isLegByes

    val isWideEnabled: Boolean
        get() = scoreSettings!!.isWideEnabled

    fun setWide(wide: Boolean) {
        scoreSettings!!.setWide(wide)
    }

    val isNoBallEnabled: Boolean
        get() = scoreSettings!!.isNoBallEnabled

    fun setNoBall(noBall: Boolean) {
        scoreSettings!!.setNoBall(noBall)
    }

    /**
     * Must mirror the Parcel constructor field for field. Lists are written as typed lists, and
     * nested models are written through their own writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(matchId)
        dest.writeString(userType)
        dest.writeByte(if (isScorer) 1 else 0)
        dest.writeString(groundId)
        dest.writeString(lastBowlerId)
        dest.writeString(statusStr)
        dest.writeString(mResult)
        dest.writeString(nextBall)
        dest.writeString(partnerShip)
        dest.writeByte(if (isAwardIssued) 1 else 0)
        dest.writeByte(if (isAwardAvailable) 1 else 0)
        dest.writeParcelable(scoreSettings, flags)
        dest.writeByte(if (isSuperOver) 1 else 0)
        dest.writeInt(currentInnings)
        dest.writeString(title)
        dest.writeString(matchCode)
        dest.writeString(totalOverCount)
        dest.writeString(date)
        dest.writeLong(matchTimeStamp)
        dest.writeString(location)
        dest.writeString(ballType)
        dest.writeString(totalPlayers)
        dest.writeString(matchType)
        dest.writeString(tournId)
        dest.writeString(winnerId)
        dest.writeString(runnerId)
        dest.writeString(abandonedInfo)
        dest.writeTypedList(overData)
        dest.writeTypedList(liveBatsmen)
        dest.writeParcelable(bowler, flags)
        dest.writeByte(if (isTournCompleted) 1 else 0)
        dest.writeParcelable(teamA, flags)
        dest.writeParcelable(teamB, flags)
        dest.writeInt(lastSyncedBall)
        dest.writeInt(thisBallId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a chase that has passed the first-innings total ends the match here; updateMatchResult
     * then refreshes the result text either way.
     */
    fun checkMatchStatus() {
        try {
            if (runsChased()) {
                liveBatsmen.clear()
                bowler = null
                setmStatus(MatchStatus.COMPLETED)
            }
            updateMatchResult()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resumeInnings() {
        setStatusStr("LIVE")
    }

    /**
     * True once the batting team has any runs or its overs text differs from "0.0"; the batting
     * team must not be null.
     */
    fun inningsStarted(): Boolean {
        val inning = getBattingTeam()
        return inning?.getRuns()!! > 0 || inning?.overs != "0.0"
    }

    private fun setmResult(result: String) {
        mResult = result
    }

    fun setAwardIssued(awardIssued: Boolean) {
        isAwardIssued = awardIssued
    }

    /**
     * getTotalWkts is totalPlayers minus one, and retired batsmen count alongside wickets. With
     * totalPlayers "11", 8 wickets and 2 retired give 10 <= 10, so the innings may be declared.
     */
    fun canDeclareMatch(): Boolean {
        val inning = getBattingTeam()
        val wickets = getTotalWkts()
        return wickets <= inning?.getWkts()!! + inning?.getRetiredBatsmanCount()!!
    }

    /**
     * Every status change goes through here so statusStr follows status.
     */
    private fun setmStatus(mStatus: MatchStatus) {
        status = mStatus
        setStatusStr()
    }

    /**
     * A string outside setStatus's list is stored as given, while status keeps its previous value.
     */
    private fun setStatusStr(status: String) {
        statusStr = status
        setStatus()
    }

    fun setOvers(overs: String?) {
        totalOverCount = overs
    }

    /**
     * Settings may change only in a match with tournId "0", outside innings 2, before any delivery
     * is recorded, and with the batting team at 0 runs and "0.0" overs. Any exception, such as a
     * missing team, yields false.
     */
    fun canChangeSettings(): Boolean {
        return try {
            tournId == "0" && (currentInnings != 2) && overData!!.size == 0 && (getBattingTeam()?.getRuns()) == 0 && (getBattingTeam()?.overs == "0.0")
        } catch (e: Exception) {
            false
        }

    }

    private fun getTitle(): String {
        return title!!.trim { it <= ' ' }
    }

    /**
     * A non-zero UTC timestamp is formatted to local time; otherwise the raw date string is
     * returned.
     */
    fun getDate(): String? {
        if (matchTimeStamp != 0L) {
            return UtilFormatDatetime.getLocalDateTime(matchTimeStamp)
        }
        return date
    }

    /**
     * Wickets needed to bowl a side out, so "11" players gives 10. totalPlayers must be a valid
     * integer.
     */
    private fun getTotalWkts(): Int {
        return totalPlayers!!.toInt() - 1
    }

    /**
     * Normalises nextBall to one decimal: "2.3" stays "2.3" and "3" becomes "3.0".
     */
    fun getNextBall(): String {
        return "" + (nextBall!!.toDouble() * 10.0).roundToInt() / 10.0
    }

     /**
      * Trimming with it <= ' ' removes spaces and control characters at both ends.
      */
     fun getMatchResult(): String {

        return mResult!!.trim { it <= ' ' }
    }

    fun hasTitle(): Boolean {
        return getTitle() != ""
    }

    fun isAwardNotIssued(): Boolean {
        return !isAwardIssued
    }

    /**
     * Applies one delivery. The five keys are read first, so a missing key throws before anything
     * changes. Only JSONException is caught here, so other failures, such as a missing striker or
     * bowler, reach the caller.
     */
    fun ballUpdate(json: JSONObject) {
        try {
            val over = json.getString("OVER")
            val extra = json.getString("EXTRAS_TYPE")
            val isWicket = json.getString("WICKET") == "1"
            val wkt_batsman = json.getString("WHO_OUT")
            val wkt_desc = json.getString("HOW_OUT")
            // Ids come from createThisBallId, so they rise by one for each recorded entry.
            overData!!.add(0, OverData(json,createThisBallId()))
            // At this point getNextBall still names the ball just bowled, because
            // calculateNextBall runs later.
            getBattingTeam()!!.updateScore(json, getNextBall())
            getStriker()!!.updateBattingDetails(json)
            //check if two batsman switched end
           if ((isOddRun(json) && !isLastBall(over, extra)) || (!isOddRun(json) && isLastBall(over, extra))) {
                toggleStriker()
            }
            // Copies the live batsman objects back into the batting team's player list before a
            // wicket removes one of them.
            updateBatmenList()
            if (isWicket) {
                // WHO_OUT is matched against matchTeamPlayerId compared as text.
                removeBatsman(wkt_batsman, wkt_desc)
            }
            bowler!!.updateBowlingDetails(json)
            lastBowlerId = bowler!!.matchTeamPlayerId
            updateBowlerList()
            // Must run before calculateNextBall, because oversCompleted reads the current nextBall
            // as the ball just delivered.
            updateMatchStatus(json)
            calculateNextBall(json)
            updateMatchResult()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Records a penalty entry in overData only; team totals, strike, bowler and nextBall are left
     * unchanged.
     */
    fun penaltyBallUpdate(penalty: String?, reason: String?) {
        try {
            val overJson = JSONObject()
            overJson.put("OVER", "penalty")
            overJson.put("RUNS", penalty)
            overJson.put("EXTRAS", "0")
            overJson.put("EXTRAS1", "0")
            overJson.put("EXTRAS_TYPE", "")
            overJson.put("EXTRAS_TYPE1", "")
            overJson.put("WICKET", "0")
            overJson.put("REASON", reason)
            overData!!.add(0, OverData(overJson,createThisBallId()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Records a zero-run entry flagged as a wicket for a timed-out batsman; timeOutBatsman adds
     * the wicket to the team itself.
     */
    private fun timeOutBallUpdate() {
        try {
            val overJson = JSONObject()
            overJson.put("OVER", "timeout")
            overJson.put("RUNS", "0")
            overJson.put("EXTRAS", "0")
            overJson.put("EXTRAS1", "0")
            overJson.put("EXTRAS_TYPE", "")
            overJson.put("EXTRAS_TYPE1", "")
            overJson.put("WICKET", "1")
            overData!!.add(0, OverData(overJson,createThisBallId()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Wides and no-balls never end an over. Otherwise an over label containing ".6", such as
     * "4.6", marks the last ball.
     */
    private fun isLastBall(over: String, extra: String): Boolean {
        return if (extra == "WIDE" || extra == "NO BALL") {
            false
        } else over.contains(".6")
    }

    /**
     * Adds RUNS, EXTRAS and EXTRAS1, then takes off one run for an enabled wide or no-ball before
     * checking parity. For example, a wide totalling 3 with wides enabled gives 2, so strike does
     * not change. A parse failure leaves 0, which is treated as even.
     */
    private fun isOddRun(overJson: JSONObject): Boolean {
        var ballRun = 0
        try {
            val extra = overJson.getString("EXTRAS_TYPE")
            val runs = overJson.getString("RUNS")
            val extras = overJson.getString("EXTRAS")
            val extras1 = overJson.getString("EXTRAS1")
            ballRun = runs.toInt() + extras.toInt() + extras1.toInt()

            if (ballRun > 0) {
                if (extra == "WIDE" && isWideEnabled) {
                    ballRun--
                } else if (extra == "NO BALL" && isNoBallEnabled) {
                    ballRun--
                }
            }
        } catch (ignored: Exception) {
        }

        return ballRun % 2 == 1
    }

    /**
     * teamA always bats in innings 1 and teamB in innings 2; most scoring helpers rely on this.
     */
    fun getBattingTeam(): TeamData? {
        return if (currentInnings == 1) teamA else teamB
    }

    /**
     * Replaces the batting team entries whose batsmanId matches the striker's or non-striker's
     * with the live objects, and stops once both are found.
     */
    private fun updateBatmenList() {
        val batsmen = getBatsmen()
        val teamPlayerCount = batsmen.size - 1
        if (teamPlayerCount >= 0) {
            var i = 0
            var strikeUpdated = false
            var nonStriker = false
            do {
                if (batsmen[i].batsmanId == getStrikerId()) {
                    batsmen[i] = getStriker()!!
                    strikeUpdated = true
                } else if (batsmen[i].batsmanId == getNonStrikerId()) {
                    batsmen[i] = getNonStriker()!!
                    nonStriker = true
                }
                if (strikeUpdated && nonStriker) {
                    break
                }
            } while (++i <= teamPlayerCount)
        }
    }

    /**
     * Replaces the bowling team entry that has the same matchTeamPlayerId with the current bowler;
     * bowler must be set when that team has players.
     */
    private fun updateBowlerList() {
        val bowlers = getBowlers()
        val bowlerCount = bowlers.size - 1
        if (bowlerCount >= 0) {
            var i = 0
            do {
                if (bowlers[i].matchTeamPlayerId == bowler!!.matchTeamPlayerId) {
                    bowlers[i] = bowler!!
                    break
                }
                i++
            } while (i <= bowlerCount)
        }
    }

    /**
     * In innings 2, while play continues, builds the chase text. For example, teamA 150 and teamB
     * 120 after "15.2" of "20" overs gives "requires 31 runs from 28 balls".
     */
    private fun updateMatchResult() {
        if (status == MatchStatus.COMPLETED) { // match has ended
            findMatchResult()
        } else if (currentInnings == 2) {
            val battingTeam = getBattingTeam()!!.getName()
            val target = requiredRuns().toString()
            val remBalls = remainingBalls().toString()
            setmResult(battingTeam + " requires " + target + " runs from " + remBalls + " balls")
        }
    }

    /**
     * An innings ends when the overs run out, the side is all out or the target is passed. The
     * first innings then moves to INNINGS_BREAK and the second to COMPLETED; otherwise the next
     * pending selection is recomputed.
     */
    private fun updateMatchStatus(json: JSONObject) {
        try {
            if (oversCompleted(json) || teamAllOut() || runsChased()) {
                liveBatsmen.clear()
                bowler = null
                if (currentInnings == 1) {
                    setmStatus(MatchStatus.INNINGS_BREAK)
                } else {
                    setmStatus(MatchStatus.COMPLETED)
                }
            } else {
                updateInningsStatus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Needs an exact match between wickets and totalPlayers minus one.
     */
    private fun teamAllOut(): Boolean {
        val totalWickets = getTotalWkts()
        val wkts = getBattingTeam()!!.getWkts()
        return totalWickets == wkts
    }

    /**
     * Uses the current nextBall, which is the ball just bowled. A sixth ball also clears the
     * bowler so that a new one must be chosen. With totalOverCount "2", ball "1.6" maps to "2.0",
     * which equals 2.0, so the overs are completed.
     */
    private fun oversCompleted(json: JSONObject): Boolean {
        try {
            val mNextBall = getNextBall()
            val extra = json.getString("EXTRAS_TYPE")
            if (extra == "WIDE" || extra == "NO BALL") {
                return false
            }

            val overs = mNextBall.split("\\.".toRegex()).toTypedArray()
            if (overs[1].toInt() == 6) {
                bowler = null
            }

            val thisOver = getOverStr(mNextBall).toFloat()
            return thisOver == totalOverCount!!.toFloat()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Level scores give "Match Drawn" and set isSuperOver. Otherwise the chasing side wins by the
     * wickets it has left, or the side batting first wins by the run gap. In innings 2 the bowling
     * side is teamA, so teamA 150 against teamB 140 gives "win by 10 runs".
     */
    private fun findMatchResult() {
        if (isScoreLevel()) {
            setmResult("Match Drawn")
            isSuperOver = true
        } else if (runsChased()) {
            val battingTeam = getBattingTeam()!!.getName()
            val wicketsRem = remainingWickets().toString()
            setmResult("$battingTeam win by $wicketsRem wkts")
        } else {
            val bowlingTeam = getBowlingTeam()!!.getName()
            val diffInRun = getRunDifference().toString()
            setmResult("$bowlingTeam win by $diffInRun runs")
        }

    }

    /**
     * Converts "X.Y" overs to X*6+Y balls for both the match length and the batting team's overs,
     * then returns the gap; "20" and "15.2" give 120 - 92 = 28.
     */
    private fun remainingBalls(): Int {
        val oversArr1 = totalOverCount!!.split("\\.".toRegex()).toTypedArray()
        var totalBalls = 0
        var i = 0
        if (oversArr1.isNotEmpty()) {
            totalBalls = oversArr1[i++].toInt() * 6
            if (oversArr1.size > 1) {
                totalBalls += oversArr1[i].toInt()
            }
        }
        val oversArr2 = getBattingTeam()!!.overs!!.split("\\.".toRegex()).toTypedArray()
        var ballsBowled = 0
        i = 0
        if (oversArr2.isNotEmpty()) {
            ballsBowled = oversArr2[i++].toInt() * 6
            if (oversArr2.size > 1) {
                ballsBowled += oversArr2[i].toInt()
            }
        }

        return totalBalls - ballsBowled

    }

    /**
     * One run more than the gap is needed to win, so 150 against 120 needs 31.
     */
    private fun requiredRuns(): Int {
        val runDiff = getRunDifference()
        return runDiff + 1
    }

    /**
     * Bowling team runs minus batting team runs; both teams must be present.
     */
    private fun getRunDifference(): Int {
        val bowlingTeamRuns = getBowlingTeam()?.getRuns()
        val battingTeamRuns = getBattingTeam()?.getRuns()
        return bowlingTeamRuns?.minus(battingTeamRuns!!)!!
    }

    /**
     * Wickets in hand: with 11 players and 6 down, this gives 4.
     */
    private fun remainingWickets(): Int {
        val totalWkts = getTotalWkts()
        val team_wkts = getBattingTeam()?.getWkts()

        return totalWkts.minus(team_wkts!!)
    }

    /**
     * Turns a completed over label into the next whole over, so "3.6" becomes "4.0"; other labels
     * are returned unchanged.
     */
    private fun getOverStr(thisBall: String): String {
        var thisBall = thisBall
        val overs = thisBall.split("\\.".toRegex()).toTypedArray()
        if (overs.isNotEmpty() && overs.size > 1) {
            if (overs[1].toInt() == 6) {
                val currOver = overs[0].toInt()
                thisBall = (currOver + 1).toString() + ".0"
            }
        }
        return thisBall
    }

    /**
     * Never true in innings 1. In innings 2, teamB must strictly pass teamA, so a tie is not a
     * chase.
     */
    private fun runsChased(): Boolean {
        return if (currentInnings == 1) {
            false
        } else teamB!!.getRuns() > teamA!!.getRuns()

    }

    private fun isScoreLevel(): Boolean {

        return teamB!!.getRuns() == teamA!!.getRuns()
    }

    /**
     * Names the next missing selection: the striker if nobody is in; then, with a single batsman
     * in, whichever of striker or non-striker that batsman is not; then the bowler; otherwise
     * LIVE.
     */
    private fun updateInningsStatus() {
        if (liveBatsmen.size < 1) {
            setmStatus(MatchStatus.STRIKER)
        } else if (liveBatsmen.size < 2) {
            if (liveBatsmen[0].isStriker()) {
                setmStatus(MatchStatus.NON_STRIKER)
            } else {
                setmStatus(MatchStatus.STRIKER)
            }
        } else if (bowler == null) {
            setmStatus(MatchStatus.BOWLER)
        } else {
            setmStatus(MatchStatus.LIVE)
        }
    }

    /**
     * Wides and no-balls keep the same label. Otherwise the ball number advances, so "4.2" becomes
     * "4.3" and "4.6" rolls over to "5.1".
     */
    private fun calculateNextBall(json: JSONObject) {
        val mNextBall = getNextBall()
        try {
            val extra = json.getString("EXTRAS_TYPE")
            if (extra == "WIDE" || extra == "NO BALL") {
                return
            }

            val lastBall = mNextBall.split("\\.".toRegex()).toTypedArray()
            val lastOver = lastBall[0].toInt()
            val lastBallNo = lastBall[1].toInt()
            nextBall = if (lastBallNo < 6) {
                "$lastOver.${lastBallNo + 1}"
            } else {
                "${lastOver + 1}.1"
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * For "update-match-winner" in any case, the winner is teamA only when WINNER equals teamA's
     * id as text; otherwise it is teamB. Any other action applies a revised target: the team whose
     * matchTeamId matches MATCH_TEAM_ID, otherwise teamB, gets REVISED_TARGET as its runs, and the
     * match length becomes OVERS. JSON errors go to the caller.
     */
    @Throws(JSONException::class)
    fun inningDeclare(actionType: String, json: JSONObject) {

        if (actionType.equals("update-match-winner", ignoreCase = true)) {
            val winner = json.getString("WINNER")
            val reason = json.getString("REASON")
            val teamName: String?
            if (winner == "" + teamA!!.id) {
                teamName = teamA!!.getName()
            } else {
                teamName = teamB!!.getName()
            }

            winnerId = winner
            runnerId = json.getString("RUNNER")
            setmResult("$teamName win the match. ($reason)")
        } else {

            if (teamA!!.matchTeamId?.toInt() == json.getInt("MATCH_TEAM_ID")) {
                teamA!!.setRuns(json.getString("REVISED_TARGET"))
            } else {
                teamB!!.setRuns(json.getString("REVISED_TARGET"))
            }
            setOvers(json.getString("OVERS"))
        }
    }

    /**
     * Uses the same winner rule as inningDeclare. The result text carries ADDITIONAL_INFO, and the
     * match is closed as COMPLETED, which also moves currentInnings to 2.
     */
    fun boycottMatch(json: JSONObject) {
        try {
            val winner = json.getString("WINNER")
            val runner = json.getString("RUNNER")
            val status = "Boycott - " + json.getString("ADDITIONAL_INFO")
            val teamName: String?
            if (winner == "" + teamA!!.id) {
                teamName = teamA!!.getName()
            } else {
                teamName = teamB!!.getName()
            }

            winnerId = winner
            runnerId = runner
            setmResult("$teamName win the match. ($status)")
            declareInning(MatchStatus.COMPLETED)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * An ABANDONED status is stored as COMPLETED with an abandonment result text; any other STATUS
     * string goes through setStatusStr.
     */
    fun changeMatchStatus(subAction: JSONObject) {
        try {
            val info = subAction.getString("ADDITIONAL_INFO")
            val status = subAction.getString("STATUS")
            if (status == "ABANDONED") {
                setmResult("Match Abandoned - $info")
                declareInning(MatchStatus.COMPLETED)
            } else {
                setStatusStr(status)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    fun getBowlingTeam(): TeamData? {
        return if (currentInnings == 1) teamB else teamA
    }

    /**
     * Both helpers need the team and its player list to be present, or the !! throws.
     */
    fun getBatsmen(): ArrayList<PlayerData> {
        return getBattingTeam()?.players!!
    }

    fun getBowlers(): ArrayList<PlayerData> {
        return getBowlingTeam()?.players!!
    }

    /**
     * Pairs each player with the current bowler's id; bowler must be set whenever the list is not
     * empty.
     */
    fun convertBowlFormat(bowlers: ArrayList<PlayerData>): ArrayList<MatchPlayer> {
        val bowlersData = ArrayList<MatchPlayer>()
        val bowlerCount = bowlers.size - 1
        if (bowlerCount >= 0) {
            var i = 0
            do {
                val bowler = bowlers[i]
                bowlersData.add(MatchPlayer(bowler, this.bowler!!.matchTeamPlayerId))
            } while (++i <= bowlerCount)
        }
        return bowlersData
    }

    fun convertBatFormat(batsmen: ArrayList<PlayerData>): ArrayList<BattingScore> {
        val batsData = ArrayList<BattingScore>()
        val batCount = batsmen.size - 1
        if (batCount >= 0) {
            var i = 0
            do {
                val batsman = batsmen[i]
                batsData.add(BattingScore(batsman))
            } while (++i <= batCount)
        }
        return batsData
    }


    /**
     * Selects the bowler by matchTeamPlayerId, applies a non-zero style and starts its overRun at
     * 0. If no player matches, the previous bowler stays, but the status is recomputed anyway.
     */
    fun setCurrentBowler(matchPlayerId: String?, bowlStyle: Int) {
        val bowlers = getBowlers()
        val teamPlayerCount = bowlers.size - 1
        if (teamPlayerCount >= 0) {
            var i = 0
            do {
                val player = bowlers[i]
                if (player.matchTeamPlayerId == matchPlayerId) {
                    if (bowlStyle != 0) {
                        player.setBowlingStyle(bowlStyle)
                    }
                   bowler = player
                    bowler!!.overRun = 0
                    lastBowlerId = bowler!!.matchTeamPlayerId
                    break
                }
            } while (++i <= teamPlayerCount)
        }
        updateInningsStatus()
    }

    fun addNewBatsman(player: PlayerData) {
        val playerId = player.matchTeamPlayerId
        // The new batsman takes strike when the crease is empty or the batsman already there is
        // not on strike. With a lone striker in place, the new one gets "0".
        val isStriker = if (liveBatsmen.size == 0 || !liveBatsmen[0].isStriker()) "1" else "0"
        // Nothing is added when two batsmen are already in, or when the id is not found in the
        // batting team.
        if (liveBatsmen.size < 2) {
            val batsmen = getBatsmen()
            val batsCount = batsmen.size - 1
            if (batsCount >= 0) {
                var i = 0
                do {
                    // The batting team's own entry is added, not the passed object.
                    val it = batsmen[i]
                    if (it.matchTeamPlayerId == playerId) {
                        it.outText = "NOT OUT"
                        it.setIsStriker(isStriker)
                        // batsmanId comes from matchTeamPlayerId, which must parse as an integer.
                        it.batsmanId = it.matchTeamPlayerId.toInt()
                        liveBatsmen.add(it)
                        updateInningsStatus()
                        break
                    }
                } while (++i <= batsCount)
            }
        }
    }

    /**
     * Last id handed to an overData entry. It is parcelled, so numbering continues after a
     * restore.
     */
    var thisBallId = 0
        private set
    /**
     * Id up to which entries count as synced; changed only through setBallSyncedUpto.
     */
    var lastSyncedBall = 0
        private set

    /**
     * Increments before returning, so the first id is 1.
     */
    private fun createThisBallId() : Int {
        thisBallId++
        return thisBallId
    }

    fun setBallSyncedUpto(syncedUpto: Int) {
        lastSyncedBall = syncedUpto
    }


    /* *** Match Status *** */
    private fun setStatus() {

        // Maps statusStr to the enum, and unmatched strings leave status unchanged. Each match
        // goes through setmStatus, which writes the same string back.
        when (statusStr) {
            "BOWLER" -> setmStatus(MatchStatus.BOWLER)
            "STRIKER" -> setmStatus(MatchStatus.STRIKER)
            "NON-STRIKER" -> setmStatus(MatchStatus.NON_STRIKER)
            "SYNC" -> setmStatus(MatchStatus.SYNC)
            "INNINGS-BREAK" -> setmStatus(MatchStatus.INNINGS_BREAK)
            "ABANDONED" -> setmStatus(MatchStatus.ABANDONED)
            "COMPLETED" -> setmStatus(MatchStatus.COMPLETED)
            "LIVE" -> setmStatus(MatchStatus.LIVE)
            "DELAYED" -> setmStatus(MatchStatus.DELAYED)
            "BREAK" -> setmStatus(MatchStatus.BREAK)
        }
    }

    private fun setStatusStr() {
        // Gives the string for each status; the hyphenated forms match the ones setStatus accepts.
        when (status) {
            MatchStatus.LIVE -> statusStr = "LIVE"
            MatchStatus.SYNC -> statusStr = "SYNC"
            MatchStatus.ABANDONED -> statusStr = "ABANDONED"
            MatchStatus.COMPLETED -> statusStr = "COMPLETED"
            MatchStatus.STRIKER -> statusStr = "STRIKER"
            MatchStatus.NON_STRIKER -> statusStr = "NON-STRIKER"
            MatchStatus.BOWLER -> statusStr = "BOWLER"
            MatchStatus.DELAYED -> statusStr = "DELAYED"
            // Entering an innings break clears the per-player batting and bowling figures on both
            // teams.
            MatchStatus.INNINGS_BREAK -> {
                statusStr = "INNINGS-BREAK"
                // teams are not loaded yet while the status is being restored
                teamA?.let { resetPlayerScores(it.players) }
                teamB?.let { resetPlayerScores(it.players) }
            }
            MatchStatus.BREAK -> statusStr = "BREAK"
        }
    }

    /**
     * Zeroes runs, balls faced, runs given, balls bowled, overRun and overs for every player in
     * the list.
     */
    private fun resetPlayerScores(teamPlayers: ArrayList<PlayerData>) {
        val playerCount = teamPlayers.size - 1
        if (playerCount >= 0) {
            var i = 0
            do {
                val player = teamPlayers[i]
                player.setRunsScored("0")
                player.ballsFaced = "0"
                player.runsGiven = "0"
                player.ballsBowled = "0"
                player.overRun = 0
                player.setOversBowled("0.0")
                teamPlayers[i] = player
            } while (++i <= playerCount)
        }
    }

    /**
     * Sets the status before switching to innings 2, so the choice between INNINGS_BREAK and
     * COMPLETED uses the innings that just ended.
     */
    fun endInnings() {
        bowler = null
        liveBatsmen.clear()
        if (currentInnings == 1) {
            setmStatus(MatchStatus.INNINGS_BREAK)
        } else {
            setmStatus(MatchStatus.COMPLETED)
        }
        setSecondInnings()
    }

    /**
     * Flips every live batsman's flag, so with two batsmen the striker and non-striker swap.
     */
    fun toggleStriker() {
        val total = liveBatsmen.size - 1
        if (total >= 0) {
            var i = 0
            do {
                if (liveBatsmen[i].isStriker()) {
                    liveBatsmen[i].setIsStriker("0")
                } else {
                    liveBatsmen[i].setIsStriker("1")
                }
            } while (++i <= total)
        }
    }

    fun getStrikerName(context: Context?): String {
        return if (getStriker() != null) getStriker()!!.getFullName(context) else ""

    }

    /**
     * Returns the first live batsman who is not on strike, or null.
     */
    private fun getNonStriker(): PlayerData? {

        val batsmenCount = liveBatsmen.size - 1
        if (batsmenCount >= 0) {
            var i = 0
            do {
                if (!liveBatsmen[i].isStriker()) {
                    return liveBatsmen[i]
                }
            } while (++i <= batsmenCount)
        }
        return null
    }

    /**
     * Returns the first live batsman on strike, or null.
     */
    private fun getStriker(): PlayerData? {
        val batsmenCount = liveBatsmen.size - 1
        if (batsmenCount >= 0) {
            var i = 0
            do {
                if (liveBatsmen[i].isStriker()) {
                    return liveBatsmen[i]
                }
            } while (++i <= batsmenCount)
        }
        return null
    }

    /**
     * Time-outs are offered only while a new batsman is awaited.
     */
    fun canShowTimeOut():Boolean {
        return status == MatchStatus.STRIKER || status == MatchStatus.NON_STRIKER
    }

    /**
     * Falls back to "RHB" when no striker is set.
     */
    fun getStrikerBattingStyle(): String {
        return if (getStriker() != null) getStriker()!!.battingStyle else "RHB"

    }

    private fun setSecondInnings() {
        currentInnings = 2
    }

    /**
     * Resets the ball label and clears the delivery list for the new innings; with no live
     * batsmen, the status becomes STRIKER.
     */
    fun initSecondInnings() {
        setSecondInnings()
        nextBall = "0.1"
        overData!!.clear()
        updateInningsStatus()
    }

    /**
     * Clears the crease and the bowler, sets the given status and moves to innings 2.
     */
    fun declareInning(status: MatchStatus) {
        liveBatsmen.clear()
        bowler = null
        setmStatus(status)
        setSecondInnings()
    }

    /**
     * Returns 0 when no batsman is on strike; getNonStrikerId does the same for the other end.
     */
    fun getStrikerId(): Int {
        return if (getStriker() == null) {
            0
        } else getStriker()!!.batsmanId

    }

    fun getNonStrikerId(): Int {
        return if (getNonStriker() == null)
            0
        else
            getNonStriker()!!.batsmanId

    }

    /**
     * bowler must be set.
     */
    fun getBowlerId(): Int {
        return bowler?.getBowlerId()!!
    }

    /**
     * The batsman whose batsmanId equals striker takes strike, and all others lose it; an unknown
     * id leaves nobody on strike.
     */
    fun setNewStriker(striker: Int) {
        val total = liveBatsmen.size - 1
        if (total >= 0) {
            var i = 0
            do {
                if (liveBatsmen[i].batsmanId == striker)
                    liveBatsmen[i].setIsStriker("1")
                else
                    liveBatsmen[i].setIsStriker("0")
            } while (++i <= total)
        }
    }

    /**
     * Marks the player as out in the batting team list with the reason and clears the striker
     * flag, then drops the same id from liveBatsmen. Ids are compared as text.
     */
    private fun removeBatsman(id: String, reason: String) {

        val batsmen = getBatsmen()
        val total = batsmen.size - 1
        var i = 0
        if (total >= 0) {
            do {
                if ("" + batsmen[i].matchTeamPlayerId == id) {
                    batsmen[i].outText = reason
                    batsmen[i].setIsStriker("0")
                    getBatsmen()[i] = batsmen[i]
                    break
                }
            } while (++i <= total)
        }

        i = 0
        val total_1 = liveBatsmen.size - 1

        if (total_1 >= 0) {
            do {
                if ("" + liveBatsmen[i].matchTeamPlayerId == id) {
                    liveBatsmen.removeAt(i)
                    break
                }
            } while (++i <= total_1)
        }
    }

    /**
     * A retirement is not counted as a wicket; only the status is recomputed.
     */
    fun retireBatsman(id: String) {
        removeBatsman(id, "RETIRED HURT")
        updateInningsStatus()
    }

    /**
     * The timeout entry is recorded first; then the batsman is removed and one wicket is added to
     * the batting team.
     */
    fun timeOutBatsman(id: String) {
        timeOutBallUpdate()
        removeBatsman(id, "Timed Out")
        getBattingTeam()!!.setWkts(getBattingTeam()!!.getWkts() + 1)
        updateInningsStatus()
    }

    /**
     * Clearing the bowler makes updateInningsStatus ask for a new one when two batsmen are in.
     */
    fun retireBowler() {
        bowler = null
        updateInningsStatus()
    }

    /**
     * STRIKER, NON_STRIKER and BOWLER are the pending selections set by updateInningsStatus.
     */
    enum class MatchStatus {
        LIVE, SYNC, COMPLETED, ABANDONED, STRIKER, NON_STRIKER, BOWLER, INNINGS_BREAK, DELAYED, BREAK
    }

    /**
     * Parcelable factory that Android uses to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ScoreData> {
        override fun createFromParcel(parcel: Parcel): ScoreData {
            return ScoreData(parcel)
        }

        override fun newArray(size: Int): Array<ScoreData?> {
            return arrayOfNulls(size)
        }
    }
}
