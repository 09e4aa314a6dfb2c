/*
 * Holds one player's profile, team name and role and permission flags as a mutable value that Gson
 * can read from JSON and Java serialization can carry; tagged fields map to upper-case keys,
 * untagged ones to their own property names.
 */
package com.brinerio.cricdost.team.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from
 * these defaults; a missing key leaves, for example, canInvite true and isAdmin false.
 */
data class PlayerData(
    @SerializedName("FULL_NAME")var name: String = "",
    @SerializedName("SKILLS")var skill: String = "",
    @SerializedName("MOBILE_NUMBER")var mobileNo: String = "",
    @SerializedName("PLAYER_ID")var playerId: String = "",
    @SerializedName("IMAGE_URL")var imageUrl: String = "",
    @SerializedName("USER_ID") var userId: String = "",
    @SerializedName("TEAM_PLAYER_ID") var teamPlayerId: String = "",
    @SerializedName("IS_ADMIN") var isAdmin: Boolean=false,
    @SerializedName("IS_TEAM_OWNER") var isTeamOwner: Boolean=false,
    @SerializedName("TEAM_NAME") var teamName: String = "",
    var captain: Boolean = false,
    var wicketKeeper: Boolean = false,
    var viceCaptain: Boolean = false,
    var canInvite: Boolean = true,
    var canRemove: Boolean = false,
    var selectedPlayer: Boolean = false,
    var isTeamCreator: Boolean = false
) : Serializable
