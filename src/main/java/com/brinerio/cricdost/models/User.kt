package com.brinerio.cricdost.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the server sends it in XSCData, and as PrefUtils.getUser rebuilds it from
 * stored keys.
 */
@Parcelize
data class User(
    @SerializedName("FULL_NAME") val name: String = "",
    @SerializedName("AGE") val age: String = "0",
    @SerializedName("CITY") val city: String = "",
    @SerializedName("SKILLS") val skills: String = "",
    @SerializedName("DEVICE_KEY") val deviceKey: String = "",
    @SerializedName("IS_PREMIUM_USER") val isPremiumUser: Boolean = false,
    @SerializedName("IMAGE_URL") val userDp: String = "",
    @SerializedName("MOBILE_NUMBER") val mobileNumber: String = "",
    @SerializedName("USER_ID") val userId: String = "0",
    @SerializedName("PLAYER_ID") val playerId: String = "0",
    @SerializedName("HAS_PIN") val hasPin: Boolean = false,
    @SerializedName("IS_NEW_USER") val newUser: Boolean = false,
    @SerializedName("COUNTRY_CODE") val countryCode: String = "",
    @SerializedName("REFERRAL_CODE") val referralCode: String = "",
    @SerializedName("PRO_AMOUNT") val proAmount: String = "",
    @SerializedName("LATITUDE") val latitude: Double = 0.0,
    @SerializedName("LONGITUDE") val longitude: Double = 0.0,
    @SerializedName("FCM_TOKEN") val fcmToken: String = ""
) : Parcelable {
    /** The full name, as the screens read it. */
    val fullname: String get() = name

    /** Picked in a player list (search and selection screens). */
    @IgnoredOnParcel
    var isSelected: Boolean = false

    // ---- A player in a match's squad (match creation and match details) ----

    /** The player's entry in the match, and "1" for a player on the app, "0" for a name only. */
    @IgnoredOnParcel
    @SerializedName("MATCH_TEAM_PLAYER_ID") var matchTeamPlayerId: String = "0"
    @IgnoredOnParcel
    @SerializedName("IS_REAL_PLAYER") var isRealPlayer: String = "1"

    /** The player's roles in the match. */
    @IgnoredOnParcel
    @SerializedName("IS_CAPTAIN") var isMatchCaptain: Boolean = false
    @IgnoredOnParcel
    @SerializedName("IS_VICE_CAPTAIN") var isMatchViceCaptain: Boolean = false
    @IgnoredOnParcel
    @set:JvmName("setIsMatchKeeper")
    @SerializedName("IS_WICKET_KEEPER") var isMatchKeeper: Boolean = false

    fun toggleCaptain() { isMatchCaptain = !isMatchCaptain }
    fun toggleViceCaptain() { isMatchViceCaptain = !isMatchViceCaptain }
    fun toggleWicketKeeper() { isMatchKeeper = !isMatchKeeper }
    fun setCaptain(captain: Boolean) { isMatchCaptain = captain }
    fun setViceCaptain(viceCaptain: Boolean) { isMatchViceCaptain = viceCaptain }
    fun setMatchKeeper(keeper: Boolean) { isMatchKeeper = keeper }
}
