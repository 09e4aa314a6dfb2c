/*
 * Holds one team's profile as Gson deserializes it from a JSON object whose keys are upper snake
 * case. Each @SerializedName string, not the Kotlin property name, picks the JSON key, so
 * properties can be renamed freely, but editing an annotation string stops that field from being
 * filled.
 */
package com.brinerio.cricdost.team.data

import com.google.gson.annotations.SerializedName

/**
 * IS_REQUEST_SENT is read as a String while the other IS_ flags are Booleans, so it must arrive as
 * JSON text. RATTING is read as a Double, so a value such as 3.5 keeps its fraction, while counts
 * like FOLLOWERS are Ints.
 */
data class TeamData (@SerializedName("ADDRESS")
                     val address:String,
    @SerializedName("ADDRESS_ID")
                     val addressId: String,
    @SerializedName("CAN_FOLLOW")
                     val canFollow: Boolean,
    @SerializedName("CAN_RATE")
                     val canRate: Boolean,
    @SerializedName("CREATED_BY")
                     val createdBy: String,
    @SerializedName("FOLLOWERS")
                     val followers: Int,
    @SerializedName("FOLLOWING")
                     val following: Int,
    @SerializedName("IMAGE_URL")
                     val imageUrl: String,
    @SerializedName("IS_ADMIN")
                     val isAdmin: Boolean,
    @SerializedName("IS_JOINED")
                     val isJoined: Boolean,
    @SerializedName("IS_REQUEST_RECEIVED")
                     val isRequestReceived: Boolean,
    @SerializedName("IS_REQUEST_SENT")
                     val isRequestSent: String,
    @SerializedName("MATCHES")
                     val matches: Int,
    @SerializedName("MY_RATING")
                    val myRatings: Int,
    @SerializedName("OPENFIRE_USERNAME")
                     val openFireUserName:String,
    @SerializedName("PLAYER_REQUEST_COUNT")
                     val playerRequestCount: Int,
    @SerializedName("RATTING")
                     val ratings: Double,
    @SerializedName("RUNNER")
                     val runner: Int,
    @SerializedName("TEAM_ID")
                     val teamId: String,
    @SerializedName("TEAM_NAME")
                     val teamName: String,
    @SerializedName("TEAM_PLAYER_ID")
                     val teamPlayerId:String,
    @SerializedName("WINNER")
                     val winner: Int
                     )
