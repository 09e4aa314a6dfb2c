/*
 * Holds one cricket player's figures for a match, both batting and bowling, mostly as decimal
 * strings. The JSON constructor seeds them, then updateBattingDetails and updateBowlingDetails add
 * one delivery at a time from per-ball JSON. getRunStr and getEconomy format the stored counters,
 * and canBowl sets an eligibility flag plus a display reason. Each update parses the counters
 * again, and those methods catch only JSONException, so a non-numeric counter throws out of them.
 * writeToParcel and the Parcel constructor carry every field except overRun, and both must keep
 * the same field order.
 */
package com.brinerio.matchscoring.scoring.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.brinerio.matchscoring.database.DbUtil
import org.json.JSONException
import org.json.JSONObject

class PlayerData : Parcelable {
    /**
     * Compared with the previous bowler's id in canBowl, returned by getBowlerId and used with
     * matchTeamId as the key for the database name lookup.
     */
    var matchTeamPlayerId = "0"
    private var userId = "0"
    var playerId = "0"
    var fullName = ""
    var imageUrl = ""
    private var matchTeamId: String? = "0"
    var isOriginalPlayer: String? = "0"
        private set
    private var isTeamA = true
    private var bowlerId: String? = "0"
    var matchBowlingId: String? = "0"
    var bowlingStyle: String? = ""
        private set
    /**
     * Counts runs conceded plus extras, but never byes or leg byes. The constructor seeds it from
     * the same "RUNS" key as scoredRuns.
     */
    var runsGiven: String? = "0"
    private var economy: String? = "0"
    var ballsBowled: String? = "0"
    var wkts: String? = "0"
        private set
    /**
     * Kept as "completed overs.balls", for example "2.3". updateBowlingDetails rolls ".5" on to
     * the next whole over.
     */
    var overs: String? = "0.0"
        private set
    var maiden: String? = "0"
    var extrasGiven: String? = ""
    var totalOvers: String? = ""
    private var canBowl = true
    var reason: String? = ""
    private var matchBattingId: String? = "0"
    var battingStyle = ""
        private set
    private var isStriker: String? = ""
    var scoredRuns: String? = "0"
        private set
    var ballsFaced: String? = "0"
    var strikeRate: String? = "0.00"
    var sixes: String? = "0"
    var fours: String? = "0"
    /**
     * canMakeHimOut and canTimeOutHim match this text case-insensitively. A null value matches
     * none of their strings, so both return false.
     */
    var outText: String? = "YET TO BAT"
    private var runStr: String? = ""
    private var overStr: String? = ""
    private var isSub = false

    /**
     * updateBowlingDetails adds the runs charged to the bowler here, and compares it with zero
     * when a sixth legal ball ends an over, to count a maiden.
     */
    var overRun: Int = 0
    var batsmanId: Int = 0

    /**
     * Throws NumberFormatException when playerId is not an integer string.
     */
    val playerId_2: Int
        get() = Integer.parseInt(playerId)

    /**
     * Parses matchTeamPlayerId, not bowlerId.
     */
    fun getBowlerId(): Int {
        return Integer.parseInt(matchTeamPlayerId)
    }

    fun setMatchTeamId(matchTeamId: String?) {
        this.matchTeamId = matchTeamId
    }

    /**
     * Stores the number as text, so 3 becomes "3".
     */
    fun setBowlingStyle(bowlingStyle: Int) {
        this.bowlingStyle = "" + bowlingStyle
    }

    fun setEconomy(economy: String?) {
        this.economy = economy
    }

    fun setWickets(wickets: String?) {
        this.wkts = wickets
    }

    fun setOversBowled(oversBowled: String?) {
        this.overs = oversBowled
    }

    fun setCanBowl(canBowl: Boolean) {
        this.canBowl = canBowl
    }

    fun setIsStriker(isStriker: String?) {
        this.isStriker = isStriker
    }

    fun setRunsScored(runsScored: String?) {
        this.scoredRuns = runsScored
    }

    fun setSubs(isSub: Boolean) {
        this.isSub = isSub
    }

    /**
     * Only "1" or "true" count as striker. Null, empty or any other value gives false.
     */
    fun isStriker(): Boolean {
        return isStriker == "1" || isStriker == "true"
    }

    fun getMatchBattingId(): Int {
        return Integer.parseInt(matchBattingId!!)
    }

    /**
     * A non-empty database name replaces the cached fullName, so later reads of the property also
     * return it. An empty result keeps the name from JSON. matchTeamId!! throws when the Parcel
     * constructor has set it to null.
     */
    fun getFullName(context: Context?): String {
        val dbUtil = DbUtil(context)
        val name = dbUtil.getPlayerName(matchTeamId!!, matchTeamPlayerId)
        if ("" != name) {
            fullName = name
        }
        return fullName
    }

    fun getMatchTeamId(): Int {
        return Integer.parseInt(matchTeamId!!)

    }

    /**
     * Works from runsGiven and ballsBowled, not the stored economy field. For example, 25 runs off
     * 18 balls gives 25 / 18 × 6 = 8.33, and no balls gives "0.00". The default locale formats the
     * number, so the decimal separator can be a comma.
     */
    fun getEconomy(): String {
        val rg = java.lang.Double.parseDouble(runsGiven!!)
        val bb = java.lang.Double.parseDouble(ballsBowled!!)
        val eco = if (bb != 0.0) rg / bb * 6 else 0.0
        return String.format("%.2f", eco)
    }

    fun getUserId(): Int {
        return Integer.parseInt(userId)
    }

    /**
     * True while the player has not batted, retired hurt or is not out, which are the states from
     * which a dismissal can still be recorded.
     */
    fun canMakeHimOut(): Boolean {
        return outText.equals("YET TO BAT", ignoreCase = true) || outText.equals("RETIRED HURT", ignoreCase = true) || outText.equals("NOT OUT", ignoreCase = true)
    }

    /**
     * Same as canMakeHimOut but without "NOT OUT".
     */
    fun canTimeOutHim(): Boolean {
        return outText.equals("YET TO BAT", ignoreCase = true) || outText.equals("RETIRED HURT", ignoreCase = true)
    }

    private fun isMaxOversBowled(): Boolean {
        return false
    }

    private val ballsBowledInt: Int
        get() = Integer.parseInt(ballsBowled!!)

    /**
     * Stores its verdict in canBowl and a display text in reason, then returns the flag. When "0"
     * is passed, the earlier flag is kept, except in the reason case handled below.
     */
    fun canBowl(currMatchPlayerId: String): Boolean {
        if (currMatchPlayerId != "0") {
            // The bowler of the last over can't bowl the next one
            if (matchTeamPlayerId == currMatchPlayerId) {
                setCanBowl(false)
                reason = "Last Over Bowled by him!"
            } else if (isMaxOversBowled()) {
                setCanBowl(ballsBowledInt < 24)
                reason = "Maximum overs reached for this bowler"
            } else {
                setCanBowl(true)
                reason = ""
            }
        } else {
            // Only this exact reason text triggers a re-check. The player stays eligible with
            // fewer than 24 legal balls, so "24" gives false. The reason is rewritten, so a later
            // call with "0" skips this check.
            if (reason == "Maximum overs reached") {
                setCanBowl(ballsBowledInt < 24)
                reason = "Maximum overs reached for this bowler"
            }
        }
        return canBowl
    }

    /**
     * Reads both keys before changing anything, so a missing key leaves every counter unchanged,
     * and the JSONException is printed. A wide still adds its runs. Boundaries are counted only
     * when RUNS is exactly "4" or "6".
     */
    fun updateBattingDetails(json: JSONObject) {
        try {
            val runs = json.getString("RUNS")
            val extrasType = json.getString("EXTRAS_TYPE")

            setRunsScored("" + (Integer.parseInt(scoredRuns!!) + Integer.parseInt(runs)))

            if (!extrasType.equals("WIDE", ignoreCase = true)) // If not WIDE, then only we count it as a ball faced
                ballsFaced = "" + (Integer.parseInt(ballsFaced!!) + 1)
            if (runs == "4")
                fours = "" + (Integer.parseInt(fours!!) + 1)
            if (runs == "6")
                sixes = "" + (Integer.parseInt(sixes!!) + 1)
            // 30 runs off 24 balls gives 30 / 24 × 100 = "125.00". The "0" guard covers a first
            // delivery that was a wide. Formatting uses the default locale.
            strikeRate = if (ballsFaced == "0") "0.00" else String.format("%.2f", java.lang.Double.parseDouble(scoredRuns!!) / java.lang.Double.parseDouble(ballsFaced!!) * 100)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * All six keys are read first, so when any one is missing nothing changes and the exception is
     * printed.
     */
    fun updateBowlingDetails(json: JSONObject) {
        try {
            val runs = json.getString("RUNS")
            val extras = json.getString("EXTRAS")
            val extrasType = json.getString("EXTRAS_TYPE")
            json.getString("OVER") // only required to be present
            val wicket = json.getString("WICKET")
            val howOut = json.getString("HOW_OUT")

            // A no-ball with RUNS "4" and EXTRAS "1" adds 5 to runsGiven and to overRun.
            if (!extrasType.equals("BYE", ignoreCase = true) && !extrasType.equals("LEG BYE", ignoreCase = true)) {
                runsGiven = "" + (Integer.parseInt(runsGiven!!) + Integer.parseInt(runs) + Integer.parseInt(extras))
                overRun += Integer.parseInt(runs) + Integer.parseInt(extras)
            }

            // No-balls and wides do not count toward ballsBowled or overs.
            if (!extrasType.equals("NO BALL", ignoreCase = true) && !extrasType.equals("WIDE", ignoreCase = true)) {
                ballsBowled = "" + (Integer.parseInt(ballsBowled!!) + 1)
                // If overs has no ".", for example "3", split yields one part and only ballsBowled
                // advances.
                val b = overs!!.split("\\.".toRegex()).toTypedArray()
                if (b.size > 1) {
                    // "2.5" becomes 2.5 + 0.5 = "3.0". Other values gain 0.1 and are formatted to
                    // one decimal with Locale.US, so "2.3" becomes "2.4". The rounding hides
                    // binary error, and the "." survives for the next split.
                    if (b[1] == "5") {
                        setOversBowled((java.lang.Double.parseDouble(overs!!) + 0.5).toString())
                        // A maiden is counted when nothing was charged to the bowler, as summed in
                        // overRun.
                        if (overRun == 0) {
                            maiden = "" + (Integer.parseInt(maiden!!) + 1)
                        }
                    } else
                    //overs is not having a 5
                        setOversBowled(String.format(java.util.Locale.US, "%.1f", java.lang.Double.parseDouble(overs!!) + 0.1))
                }
            }

            // Only WICKET "1" counts. Run out, handling the ball, obstructing the field, timed out
            // and hit the ball twice are not credited to the bowler, whatever their case.
            if (wicket == "1" && !howOut.equals("Run out", ignoreCase = true) && !howOut.equals("Handling the ball", ignoreCase = true) && !howOut.equals("Obstructing the Field", ignoreCase = true) && !howOut.equals("Timed Out", ignoreCase = true) && !howOut.equals("Hit the ball twice", ignoreCase = true))
                setWickets("" + (Integer.parseInt(wkts!!) + 1))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Team A bats in innings 1 and the other team in any other innings number, so isTeamA false
     * with innings 2 gives true.
     */
    fun isBatsmanTeam(currentInnings: Int): Boolean {
        return isTeamA && currentInnings == 1 || !isTeamA && currentInnings != 1


    }

    /**
     * Shows "32 (25)" as runs (balls) for the batting side, and "18 - 2 (3.4)" as runs - wickets
     * (overs) for the bowling side.
     */
    fun getRunStr(currentInnings: Int): String {
        return if (isBatsmanTeam(currentInnings))
            "$scoredRuns ($ballsFaced)"
        else
            "$runsGiven - $wkts ($overs)"

    }

    /**
     * Only keys that are present overwrite the defaults. CAN_BOWL and BATSMAN are read with opt, so
     * a value of another type keeps that field's default and the later fields are still read.
     */
    constructor(json: JSONObject, isTeamA: Boolean) {
        // A getString failure stops the reading at that key and is swallowed, so later fields keep
        // their defaults.
        try {
            if (json.has("USER_ID")) {
                userId = json.getString("USER_ID")
            }
            if (json.has("PLAYER_ID")) {
                playerId = json.getString("PLAYER_ID")
            }
            if (json.has("FULL_NAME")) {
                fullName = json.getString("FULL_NAME")
            }
            if (json.has("IMAGE_URL")) {
                imageUrl = json.getString("IMAGE_URL")
            }

            if (json.has("ORIGINAL_PLAYER")) {
                isOriginalPlayer = json.getString("ORIGINAL_PLAYER")
            }

            if (json.has("MATCH_TEAM_PLAYER_ID")) {
                matchTeamPlayerId = json.getString("MATCH_TEAM_PLAYER_ID")
            }
            if (json.has("MATCH_TEAM_ID")) {
                matchTeamId = json.getString("MATCH_TEAM_ID")
            }

            if (json.has("BOWLING_STYLE")) {
                bowlingStyle = json.getString("BOWLING_STYLE")
            }
            if (json.has("BOWLER")) {
                bowlerId = json.getString("BOWLER")
            }
            // The same RUNS and BALLS values seed the batting counters further down, so the
            // bowling and batting counters start equal.
            if (json.has("RUNS")) {
                runsGiven = json.getString("RUNS")
            }
            if (json.has("ECONOMY")) {
                economy = json.getString("ECONOMY")
            }
            if (json.has("BALLS")) {
                ballsBowled = json.getString("BALLS")
            }
            if (json.has("WICKETS")) {
                wkts = json.getString("WICKETS")
            }
            if (json.has("MATCH_BOWLING_ID")) {
                matchBowlingId = json.getString("MATCH_BOWLING_ID")
            }
            if (json.has("OVERS")) {
                overs = json.getString("OVERS")
            }
            if (json.has("MAIDEN")) {
                maiden = json.getString("MAIDEN")
            }
            if (json.has("EXTRAS")) {
                extrasGiven = json.getString("EXTRAS")
            }
            if (json.has("TOTAL_OVERS")) {
                totalOvers = json.getString("TOTAL_OVERS")
            }
            if (json.has("CAN_BOWL")) {
                canBowl = json.optBoolean("CAN_BOWL", canBowl)
            }
            if (json.has("REASON")) {
                reason = json.getString("REASON")
            }

            if (json.has("BATTING_STYLE")) {
                battingStyle = json.getString("BATTING_STYLE")
            }
            if (json.has("BATSMAN")) {
                batsmanId = json.optInt("BATSMAN", batsmanId)
            }
            if (json.has("STRIKER")) {
                isStriker = json.getString("STRIKER")
            }
            if (json.has("RUNS")) { // batting figures reuse the RUNS and BALLS keys
                scoredRuns = json.getString("RUNS")
            }
            if (json.has("BALLS")) {
                ballsFaced = json.getString("BALLS")
            }
            if (json.has("STRIKE_RATE")) {
                strikeRate = json.getString("STRIKE_RATE")
            }
            if (json.has("6S")) {
                sixes = json.getString("6S")
            }
            if (json.has("4S")) {
                fours = json.getString("4S")
            }
            if (json.has("MATCH_BATTING_ID")) {
                matchBattingId = json.getString("MATCH_BATTING_ID")
            }
            if (json.has("OUT_TEXT")) {
                outText = json.getString("OUT_TEXT")
            }

            // Set last, so if any earlier key throws, isTeamA stays true whatever argument was
            // passed.
            this.isTeamA = isTeamA
        } catch (e: Exception) {
            // do nothing
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans travel as bytes 1 or 0. overRun is not written, so an unparcelled copy starts it at
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(matchTeamPlayerId)
        dest.writeString(userId)
        dest.writeString(playerId)
        dest.writeString(fullName)
        dest.writeString(imageUrl)
        dest.writeString(matchTeamId)
        dest.writeString(isOriginalPlayer)
        dest.writeByte((if (isTeamA) 1 else 0).toByte())
        dest.writeByte((if (isSub) 1 else 0).toByte())

        dest.writeString(bowlerId)
        dest.writeString(bowlingStyle)
        dest.writeString(runsGiven)
        dest.writeString(economy)
        dest.writeString(ballsBowled)
        dest.writeString(wkts)
        dest.writeString(matchBowlingId)
        dest.writeString(overs)
        dest.writeString(maiden)
        dest.writeString(extrasGiven)
        dest.writeString(totalOvers)
        dest.writeByte((if (canBowl) 1 else 0).toByte())
        dest.writeString(reason)

        dest.writeInt(batsmanId)
        dest.writeString(matchBattingId)
        dest.writeString(battingStyle)
        dest.writeString(isStriker)
        dest.writeString(scoredRuns)
        dest.writeString(ballsFaced)
        dest.writeString(strikeRate)
        dest.writeString(sixes)
        dest.writeString(fours)
        dest.writeString(outText)

        dest.writeString(runStr)
        dest.writeString(overStr)
    }

    /**
     * Reads in exactly the order writeToParcel writes. Non-null properties fall back to their
     * defaults on a null string, and nullable ones accept null.
     */
    protected constructor(`in`: Parcel) {
        matchTeamPlayerId = `in`.readString() ?: "0"
        userId = `in`.readString() ?: "0"
        playerId = `in`.readString() ?: "0"
        fullName = `in`.readString() ?: ""
        imageUrl = `in`.readString() ?: ""
        matchTeamId = `in`.readString()
        isOriginalPlayer = `in`.readString()
        isTeamA = `in`.readByte().toInt() != 0
        isSub = `in`.readByte().toInt() != 0

        bowlerId = `in`.readString()
        bowlingStyle = `in`.readString()
        runsGiven = `in`.readString()
        economy = `in`.readString()
        ballsBowled = `in`.readString()
        wkts = `in`.readString()
        matchBowlingId = `in`.readString()
        overs = `in`.readString()
        maiden = `in`.readString()
        extrasGiven = `in`.readString()
        totalOvers = `in`.readString()
        canBowl = `in`.readByte().toInt() != 0
        reason = `in`.readString()

        batsmanId = `in`.readInt()
        matchBattingId = `in`.readString()
        battingStyle = `in`.readString() ?: ""
        isStriker = `in`.readString()
        scoredRuns = `in`.readString()
        ballsFaced = `in`.readString()
        strikeRate = `in`.readString()
        sixes = `in`.readString()
        fours = `in`.readString()
        outText = `in`.readString()

        runStr = `in`.readString()
        overStr = `in`.readString()
    }

    /**
     * Kotlin exposes a companion named CREATOR as the static field that Android's Parcelable
     * lookup reads.
     */
    companion object CREATOR : Parcelable.Creator<PlayerData>{
        override fun createFromParcel(`in`: Parcel): PlayerData {
            return PlayerData(`in`)
        }

        /**
         * Returns slots filled with null, for the framework to fill in.
         */
        override fun newArray(size: Int): Array<PlayerData?> {
            return arrayOfNulls(size)
        }
    }

}
