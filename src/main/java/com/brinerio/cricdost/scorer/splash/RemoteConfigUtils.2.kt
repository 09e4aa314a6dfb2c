package com.brinerio.cricdost.scorer.splash

/**
 * Keys read from remote config. Each string must match the published parameter name exactly,
 * including case, as in "CSE_contact".
 */
private const val KEY_APP_SUPPORT_VERSION = "app_version_code_android"
private const val GOOGLE_APIS_KEY = "google_api_keys"
private const val PAYMENT_KEY = "payment"
private const val DL_LINK_KEY = "duckworth_lewis_weblink"
private const val SUPPORT_CHAT_KEY = "support_chat"
private const val YOUTUBE_STREAM_URL_KEY = "youtube_stream"
private const val SOCIAL_MEDIA_URL_KEY = "social_media_url"
private const val CSE_CONTACT_KEY = "CSE_contact"
private const val ABOUT_CD_KEY = "about_cd"
private const val ADMOB_IDS = "admob"
private const val BALL_TYPES = "ball_type"
private const val IN_APP_UPDATE_KEY = "in_app_update"

private const val TAG = "RemoteConfigUtils"
