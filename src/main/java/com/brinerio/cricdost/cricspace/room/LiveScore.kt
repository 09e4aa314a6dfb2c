/*
 * Holds one match's score: match and venue details, toss and result text, and each team's name,
 * image, runs, wickets and overs.
 */
package com.brinerio.cricdost.cricspace.room

/**
 * Every field has a default, so a no-argument instance is possible and scores start at "0".
 */
data class LiveScore(
    var id: Int = 0,
    var matchId: String = "",
    var matchCode: String = "",
    var status: String = "",
    var groundName : String = "",
    var location : String = "",
    var dateTime: Long = 0L,
    var teamAName: String = "",
    var teamAImg: String = "",
    var teamARun: String = "0",
    var teamAWicket: String = "0",
    var teamAOver: String = "0",
    var teamBName: String = "",
    var teamBImg: String = "",
    var teamBRun: String = "0",
    var teamBWicket: String = "0",
    var teamBOver: String = "0",
    var tossResult: String = "",
    var matchResult: String = ""
)
