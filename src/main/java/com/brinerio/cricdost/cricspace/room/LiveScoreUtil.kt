/*
 * Builds a LiveScore from one match JSON object by copying fixed keys: match details at the top
 * level, venue location, then each team's name, logo and first-innings score, then toss and match
 * result. It reads only what the object holds and keeps no state between calls. A missing key or
 * nested object makes the chained accessor calls throw rather than return a partial LiveScore.
 */
package com.brinerio.cricdost.cricspace.room

import com.google.gson.JsonObject

object LiveScoreUtil {
    fun getLiveScoreFromJsonObject(score: JsonObject): LiveScore {
        val liveScore = LiveScore()
        liveScore.matchId = score.get("id").asString
        liveScore.matchCode = score.get("match_code").asString
        liveScore.status = score.get("status_str").asString
        liveScore.groundName = score.get("ground_name").asString
        // The UTC match time is read as a number, not as a string like the other fields.
        liveScore.dateTime = score.get("match_date_time_utc").asLong
        val venue = score.getAsJsonObject("venue")
        liveScore.location = venue.get("location").asString

        val team = score.getAsJsonObject("team")
        val teamA = team.getAsJsonObject("teamA")
        liveScore.teamAName = teamA.get("name").asString
        liveScore.teamAImg = teamA.get("logo").asString
        // Runs, wickets and overs are copied only when innings1 reports a true status; otherwise
        // these fields keep whatever LiveScore starts with.
        if (teamA.getAsJsonObject("innings1").get("status").asBoolean) {
            liveScore.teamARun = teamA.getAsJsonObject("innings1").get("runs").asString
            liveScore.teamAWicket = teamA.getAsJsonObject("innings1").get("wickets").asString
            liveScore.teamAOver = teamA.getAsJsonObject("innings1").get("overs").asString
        }

        val teamB = team.getAsJsonObject("teamB")
        liveScore.teamBName = teamB.get("name").asString
        liveScore.teamBImg = teamB.get("logo").asString
        if (teamB.getAsJsonObject("innings1").get("status").asBoolean) {
            liveScore.teamBRun = teamB.getAsJsonObject("innings1").get("runs").asString
            liveScore.teamBWicket = teamB.getAsJsonObject("innings1").get("wickets").asString
            liveScore.teamBOver = teamB.getAsJsonObject("innings1").get("overs").asString
        }
        // The toss outcome comes from the nested toss object, while the match result comes from
        // the top-level result key.
        val toss = score.getAsJsonObject("toss")
        liveScore.tossResult = toss.get("result").asString
        liveScore.matchResult = score.get("result").asString

        return liveScore
    }
}
