/*
 * Groups named string constants into profile, configuration and referral sets. Every value is a
 * distinct text, so no two names share the same string.
 */
package com.brinerio.cricdost.utils

object PrefUtilConstant {
    /**
     * The text differs from the constant name: code that uses the raw string must match FF_TIME,
     * not the constant's name.
     */
    const val SP_IS_FIRST_TIME = "FF_TIME"
    const val SP_ANDROID_ID = "ANDROID_ID"
    const val SP_MOBILE = "MOBILE"
    const val SP_IS_NEW_USER = "IS_NEW_USER"
    const val SP_HAS_PIN = "HAS_PIN"
    const val SP_IS_PREMIUM_USER = "IS_PREMIUM_USER"
    /**
     * The stored text is SUPPORT_NUMBER, although the constant name says MOBILE.
     */
    const val SP_SUPPORT_MOBILE = "SUPPORT_NUMBER"
    const val SP_DEVICE_FCM_TOKEN = "DEVICE_FCM"
    /**
     * DEVICE_FCM and SAVED_FCM are separate keys, so the two token values are held apart.
     */
    const val SP_SAVED_FCM_TOKEN = "SAVED_FCM"
    const val SP_COUNTRY_CODE = "COUNTRY_CODE"

    //Player Profile
    const val SP_PLAYER_ID = "PLAYER_ID"
    const val SP_USER_ID = "USER_ID"
    const val SP_DEVICE_KEY = "DEVICE_KEY"
    const val SP_USER_FULL_NAME = "USER_FULL_NAME"
    const val SP_USER_EMAIL_ID = "USER_EMAIL_ID"
    const val SP_USER_CITY = "USER_CITY"
    const val SP_USER_SKILLS = "USER_SKILLS"
    const val SP_USER_AGE = "USER_AGE"
    const val SP_DP_URL = "DP_URL"

    //Configuration
    const val SP_LATITUDE = "LATITUDE"
    const val SP_LONGITUDE = "LONGITUDE"
    const val SP_URL_SUMMARY = "URL_SUMMARY"
    const val SP_URL_FULLSCORE = "URL_FULLSCORE"
    const val SP_URL_SCORE_TICKER = "URL_SCORE_TICKER"
    const val SP_CONFIG_BASIC = "CONFIG_BASIC"
    const val SP_CONFIG_ADV = "CONFIG_ADV"
    const val SP_URL_RTMP = "URL_RTMP"
    const val SP_RAZOR_PAY_KEY = "RAZOR_PAY_KEY"

    const val SP_PRO_AMOUNT = "PRO_AMOUNT"
    const val SP_TEST = "TEST_KEY"

    /**
     * Unlike the rest, this name has no SP_ prefix and its text is lower case, and string matching
     * on it is case-sensitive.
     */
    const val BALL_TYPES = "ball_types"
    const val SP_YOUTUBE_API_KEY = "YOUTUBE_API"

    //Referral
    const val SP_REFERRAL_CODE = "REFERRAL_CODE"
    /**
     * The text is singular REWARD_CREDIT, although the constant name is plural.
     */
    const val SP_REWARD_CREDITS = "REWARD_CREDIT"

    const val SP_IN_APP_ENABLED = "IN_APP_ENABLED"
    const val SP_IN_APP_PROMPT = "IN_APP_PROMPT"
    const val SP_IN_APP_SUPPORT_VERSION = "IN_APP_SUPPORT_VERSION"




}
