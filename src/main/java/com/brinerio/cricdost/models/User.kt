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
    @SerializedName("USER_ID") val userId: String = "",
    @SerializedName("PLAYER_ID") val playerId: String = "",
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
}
