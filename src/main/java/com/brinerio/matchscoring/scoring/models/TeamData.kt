/*
 * Holds one team's side of a match (identity, score, penalties and players), filled from a JSON
 * object or restored from a Parcel. Runs, wickets and penalties are kept as strings and parsed
 * with toInt on every read, so the getters throw when a field is null or not a number. Ball events
 * reach updateScore and addPenaltyRun, which rewrite these strings in place; the formatting
 * properties then build display text such as "120/3 (15.2 Ovs)". The parcel constructor must read
 * fields in the same order that writeToParcel writes them.
 */
package com.brinerio.matchscoring.scoring.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.brinerio.matchscoring.database.DbUtil
import org.json.JSONObject

class TeamData : Parcelable {
    /**
     * isDummy is true only for the exact string "false", so the default "" counts as an original
     * team.
     */
    var isOriginal: String? = ""
    var matchScoreId: String? = "0"
        private set
    var imageUrl = ""
    var name: String? = ""
        private set
    var shortName: String? = ""
    var id: String? = "0"
    var matchTeamId: String? = ""
    var logo: String? = ""
        private set

    var runsString: String? = "0"
    var overs: String? = ""
    /**
     * Stored as text like the other counters; getWkts parses it and setWkts writes it back as
     * text.
     */
    private var wkts: String? = "0"

    /**
     * Penalty from the latest event only: updateScore resets it to 0, while totalTeamPenalty keeps
     * accumulating.
     */
    var penaltyRuns: String? = "0"
    var totalTeamPenalty: String? = "0"

    var players: ArrayList<PlayerData> = ArrayList()

    fun getRuns(): Int {
        return runsString!!.toInt()
    }

    fun setRuns(runs: String?) {
        this.runsString = runs
    }

    fun getWkts(): Int {
        return wkts!!.toInt()
    }

    fun setWkts(wickets: Int) {
        this.wkts = wickets.toString()
    }

    // Prefers the team name stored in the local database when one exists
    fun getName(context: Context? = null): String? {
        // Queries the database on every call; a non-empty result overwrites name, so later reads
        // of the name property also return the stored value.
        val util = DbUtil(context)
        val teamName = util.getTeamName(id!!, matchTeamId!!)
        if ("" != teamName) {
            name = teamName
        }
        return name
    }

    fun isDummy(): Boolean {
        return isOriginal == "false"
    }

    /**
     * Throws for the default "" because toInt needs digits.
     */
    val matchTeamId_2: Int get() {
        return matchTeamId!!.toInt()
    }

    val id_2: Int get() {
        return id!!.toInt()
    }

    val runStr: String get() {
        return "${getRuns()}/${getWkts()}"
    }

    val overStr: String get() {
        return "($overs Ovs)"
    }

    val overStr2: String get() {
        return "($overs overs)"
    }

    val scoreStr: String get() {
        return "$runStr $overStr"
    }

    fun getScoreStr2(): String {
        var teamText = scoreStr
        // The comparison is against the literal "0/0 (0.0 Ovs)", so an overs value of "0" gives
        // "0/0 (0 Ovs)" and does not become "Yet to bat".
        if ((0.toString() + "/" + "0" + " (0.0 Ovs)") == teamText) {
            teamText = "Yet to bat"
        }
        return teamText
    }

    /**
     * Each key is copied only when present, so absent keys keep their defaults; any exception ends
     * parsing silently, keeping the fields and players already set.
     */
    constructor(json: JSONObject, isTeamA: Boolean) {
        try {
            if (json.has("match_score_id")) {
                matchScoreId = json.getString("match_score_id")
            }
            if (json.has("is_original")) {
                isOriginal = json.getString("is_original")
            }
            if (json.has("image_url")) {
                imageUrl = json.getString("image_url")
            }
            if (json.has("name")) {
                name = json.getString("name")
            }
            if (json.has("sh_name")) {
                shortName = json.getString("sh_name")
            }
            if (json.has("team_id")) {
                id = json.getString("team_id")
            }
            if (json.has("match_team_id")) {
                matchTeamId = json.getString("match_team_id")
            }
            if (json.has("logo")) {
                logo = json.getString("logo")
            }
            if (json.has("runs")) {
                runsString = json.getString("runs")
            }
            if (json.has("overs")) {
                overs = json.getString("overs")
            }
            if (json.has("wickets")) {
                wkts = json.getString("wickets")
            }
            if (json.has("penalty_runs")) {
                penaltyRuns = json.getString("penalty_runs")
            }
            if (json.has("team_penalty")) {
                totalTeamPenalty = json.getString("team_penalty")
            }
            if (json.has("players")) {
                val playerArray = json.getJSONArray("players")
                val playerCount = playerArray.length()
                // The count check is needed because a do-while body runs at least once, and index
                // 0 of an empty array would throw.
                if (playerCount > 0) {
                    var j = 0
                    do {
                        val player = playerArray.getJSONObject(j++)
                        val playerData = PlayerData(player, isTeamA)
                        // matchTeamId was read earlier in this constructor, so the order of these
                        // blocks matters for the players.
                        playerData.setMatchTeamId(matchTeamId)
                        players.add(playerData)
                    } while (j < playerCount)
                }
            }
            // Substitutes go into the same players list and are flagged with setSubs(true).
            if (json.has("substitute_players")) {
                val playerArray = json.getJSONArray("substitute_players")
                val playerCount = playerArray.length()
                if (playerCount > 0) {
                    var j = 0
                    do {
                        val player = playerArray.getJSONObject(j++)
                        val playerData = PlayerData(player, isTeamA)
                        playerData.setMatchTeamId(matchTeamId)
                        playerData.setSubs(true)
                        players.add(playerData)
                    } while (j < playerCount)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun updateScore(json: JSONObject, currentBall: String?) {
        try {
            // All four keys must exist; if one is missing the exception is swallowed before
            // runsString changes. Example: runs "100", RUNS 1, EXTRAS 1, EXTRAS1 0 gives "102".
            val runs = json.getString("RUNS")
            val extrasType = json.getString("EXTRAS_TYPE")
            val extras = json.getString("EXTRAS")
            val extras1 = json.getString("EXTRAS1")
            this.runsString = (getRuns() + runs.toInt() + extras.toInt() + extras1.toInt()).toString()
            // Wides and no-balls are not legal deliveries, so the over count stays as it was.
            if (("WIDE" != extrasType) && ("NO BALL" != extrasType)) {
                this.overs = currentBall
            }
            if (json.has("WICKET")) {
                setWkts(getWkts() + json.getInt("WICKET"))
            }
            setPenaltyRuns(0)
        } catch (e: Exception) {
        }
    }

    /**
     * Example: runs 50 and penaltyRuns "5" give runs 55, penaltyRuns 5, and totalTeamPenalty
     * raised by 5.
     */
    fun addPenaltyRun(penaltyRuns: String) {
        this.runsString = (getRuns() + penaltyRuns.toInt()).toString()
        setPenaltyRuns(penaltyRuns.toInt())
        setTeamPenaltyRuns(penaltyRuns.toInt())
    }

    fun getPenaltyRuns_2(): Int {
        return penaltyRuns!!.toInt()
    }

    fun setPenaltyRuns(penaltyRuns: Int) {
        this.penaltyRuns = penaltyRuns.toString()
    }

    fun getTeamPenaltyRuns(): Int {
        return totalTeamPenalty!!.toInt()
    }

    /**
     * Adds to the running total rather than replacing it.
     */
    fun setTeamPenaltyRuns(penaltyRuns: Int) {
        this.totalTeamPenalty = (getTeamPenaltyRuns() + penaltyRuns).toString()
    }

    protected constructor(parcel: Parcel) {
        isOriginal = parcel.readString()
        matchScoreId = parcel.readString()
        imageUrl = parcel.readString() ?: ""
        name = parcel.readString()
        shortName = parcel.readString()
        id = parcel.readString()
        matchTeamId = parcel.readString()
        logo = parcel.readString()
        runsString = parcel.readString()
        overs = parcel.readString()
        wkts = parcel.readString()
        penaltyRuns = parcel.readString()
        totalTeamPenalty = parcel.readString()
        // Falls back to an empty list when the parcel holds no player list.
        players = parcel.createTypedArrayList(PlayerData.CREATOR) ?: ArrayList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isOriginal)
        dest.writeString(matchScoreId)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(id)
        dest.writeString(matchTeamId)
        dest.writeString(logo)
        dest.writeString(runsString)
        dest.writeString(overs)
        dest.writeString(wkts)
        dest.writeString(penaltyRuns)
        dest.writeString(totalTeamPenalty)
        dest.writeTypedList(players)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Counts players whose outText is exactly "RETIRED HURT"; other spellings or case are not
     * counted.
     */
    fun getRetiredBatsmanCount(): Int {
        var retiredBatsmanCount = 0
        for (batsman in players) {
            if (batsman.outText == "RETIRED HURT") {
                ++retiredBatsmanCount
            }
        }
        return retiredBatsmanCount
    }
    /**
     * Runs per ball scaled to six balls. Example: 45 runs with overs "7.3" gives 45 balls and a
     * rate of 6.0; empty overs gives 0.0.
     */
    fun getRunRate(): Float {
        var totalRuns = getRuns()
        var totalBalls = if (overs.isNullOrEmpty()) 0 else totalBallsBowled
        return if ((totalBalls == 0)) {
            0.0f
        } else{
            val ballsInOver = 6
            val runsPerBall = totalRuns.toFloat() / totalBalls.toFloat()
            val runRate = runsPerBall * ballsInOver
            runRate
        }


    }

    // Overs are stored as "overs.balls", e.g. "4.3"
    val totalBallsBowled: Int
        get() {
        // Example: "4.3" gives 4*6+3 = 27, "4." gives 24, and "5" gives 30; a null or empty value
        // throws.
        return if ((overs!!.contains("."))) {
            val oversAndBalls = overs!!.split("\\.".toRegex(), 0).toTypedArray()
            val balls = if ((oversAndBalls.size > 1 && oversAndBalls[1] != "")) oversAndBalls[1].toInt() else 0
            oversAndBalls[0].toInt() * 6 + balls
        } else{
            val overs = overs!!.toInt() * 6
            overs
        }
            }

    /**
     * Parcelable requires this creator so that Android can rebuild instances through the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<TeamData> {
        override fun createFromParcel(parcel: Parcel): TeamData {
            return TeamData(parcel)
        }

        override fun newArray(size: Int): Array<TeamData?> {
            return arrayOfNulls(size)
        }
    }
}
