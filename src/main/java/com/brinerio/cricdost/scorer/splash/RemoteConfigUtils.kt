/*
 * Fetches Firebase Remote Config, copies chosen JSON parameters into PrefUtils and then tells a
 * caller whether the installed build is still supported. init stores the callback and builds the
 * config instance, and the completion of fetchAndActivate is routed to onFetchComplete. On success
 * a main-dispatcher coroutine runs saveConfigLocally and then checkAppVersion; on failure only
 * onFailed is called. Most parameters are JSON objects keyed by environment, and getRemoteValues
 * resolves each one to its "live" string. Errors while saving are logged and swallowed, so the
 * version check still runs afterwards.
 */
package com.brinerio.cricdost.scorer.splash

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.brinerio.cricdost.scorer.BuildConfig
import com.brinerio.cricdost.scorer.R
import com.brinerio.cricdost.utils.PrefUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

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

class RemoteConfigUtils {

    /**
     * On a successful fetch, checkAppVersion ends in either updateApp or configLoaded; onFailed is
     * called only when the fetch task itself fails.
     */
    interface CallBackFn {
        fun updateApp()
        fun configLoaded()
        fun onFailed()

    }

    /**
     * Assigned only in init, so init must run before checkAppVersion or getStripeKey, or the
     * lateinit access throws.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var mCallBackFn: CallBackFn? = null

    fun init(callBackFn: CallBackFn) {
        mCallBackFn = callBackFn
        remoteConfig = getFirebaseRemoteConfig()
    }

    private fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        // Initialize Firebase Remote Config.
        val remoteConfig = Firebase.remoteConfig
        // Fetch at most once per hour.
        val configSettings = remoteConfigSettings {
            // 3600 seconds is one hour; within that window the fetch is served from the cache, so
            // the task can succeed with a result of false.
            minimumFetchIntervalInSeconds = 3600
        }

        remoteConfig.setConfigSettingsAsync(configSettings)

        // Set default Remote Config parameter values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The listener hands this instance to onFetchComplete, which reads mCallBackFn and
        // remoteConfig from it.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> onFetchComplete(this, task) }

        return remoteConfig

    }

    private fun onFetchComplete(utils: RemoteConfigUtils, task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result
            Log.d("RemoteConfigUtils", "Config params updated: $updated")
            // A fresh scope with its own Job, tied to no lifecycle; prefs are written before the
            // version check, so callbacks see saved values.
            CoroutineScope(Job() + Dispatchers.Main).launch {

                utils.saveConfigLocally()
                utils.checkAppVersion()

            }
        } else {
            //failed to fetch
            utils.mCallBackFn?.onFailed()
        }
    }

     suspend fun saveConfigLocally() {
        try {
            // All steps share one try block, so a parse failure at any step skips every step after
            // it, although the stale flag has already been cleared.
            PrefUtils.setConfigStale(false)

            PrefUtils.setDLSLink(
                remoteConfig.get("duckworth_lewis_weblink")
                    .asString()
            )

            // The admob parameter must be a JSON array text; JSONArray throws JSONException for an
            // object or a plain string.
            PrefUtils.setAdIds(
                JSONArray(
                    remoteConfig.get("admob")
                        .asString()
                )
            )

            PrefUtils.setSocialMediaUrls(
                JSONObject(
                    remoteConfig.get("social_media_url").asString()
                )
            )

            PrefUtils.setBallTypes(
                remoteConfig.get("ball_type").asString()
            )

            // Getting About CD URL
            val aboutCdUrlJson = JSONObject(remoteConfig.get("about_cd").asString())
            // For example, {"live":"a","staging":"b"} stores "a", and an object without "live"
            // stores "".
            PrefUtils.setAboutCdUrl(getRemoteValues(aboutCdUrlJson))

            //Getting RazorPay live / test key
            PrefUtils.setRazorPayKey(getRazorPayKey())

            saveGoogleApiKeys()
            saveSupportChatContact()
            saveLiveStreamConfigs()
            saveInAppUpdateConfigs()

        } catch (e: Exception) {
            Log.e("RemoteConfigUtils", e.toString())
        }

    }


     fun checkAppVersion() {
        // Expected shape is {"live":{"min_support":N}}; a missing key or invalid JSON lands in the
        // catch below.
        val versionCode = remoteConfig.get("app_version_code_android").asString()

        try {
            val mainJsonObject = JSONObject(versionCode)

            // The let block returns mainJsonObject's "live" object; the empty JSONObject it starts
            // from is not used.
            val updatedVersionCode = JSONObject().let {
                mainJsonObject.getJSONObject("live")
            }

            checkVersionSupport(updatedVersionCode)
        } catch (e: JSONException) {
            e.printStackTrace()
            // Unreadable version data does not block the user; it is treated as a normal load.
            mCallBackFn?.configLoaded()
        }
    }

    private fun checkVersionSupport(liveVersionCode: JSONObject) {
        // With VERSION_CODE 40 and min_support 42 the app must update; with 42 or higher, equal
        // counts as supported and configLoaded runs.
        if (BuildConfig.VERSION_CODE < liveVersionCode.getInt("min_support")) {
            mCallBackFn?.updateApp()
        } else {
            mCallBackFn?.configLoaded()
        }
    }


    private suspend fun saveLiveStreamConfigs() {
        val liveStreamJson = JSONObject(remoteConfig.get("youtube_stream").asString())

        // Every key is optional; a missing key leaves the previously stored pref value as it was.
        if (liveStreamJson.has("rtmp_baseurl")) {
            PrefUtils.setRtmpURL(getRemoteValues(liveStreamJson.getJSONObject("rtmp_baseurl")))
        }

        if (liveStreamJson.has("score_url_new")) {
            PrefUtils.setLiveScoreURL(getRemoteValues(liveStreamJson.getJSONObject("score_url_new")))
        }

        if (liveStreamJson.has("basic_config")) {
            PrefUtils.setStreamBasicConfig(getRemoteValues(liveStreamJson.getJSONObject("basic_config")))
        }

        if (liveStreamJson.has("adv_config")) {
            PrefUtils.setStreamAdvConfig(getRemoteValues(liveStreamJson.getJSONObject("adv_config")))
        }

        if (liveStreamJson.has("fullscore_url_new")) {
            PrefUtils.setLiveFullscoreURL(getRemoteValues(liveStreamJson.getJSONObject("fullscore_url_new")))
        }


    }

    private suspend fun saveSupportChatContact() {

        val supportChatJson = JSONObject(
            remoteConfig.get("support_chat")
                .asString()
        )

        if (supportChatJson.has("whatsapp")) {
            PrefUtils.setSupportWhatsapp(
                getRemoteValues(
                    supportChatJson.getJSONObject("whatsapp")
                )
            )
        }

        // CSE_contact holds plain strings, so mobile and email are read directly instead of
        // through getRemoteValues.
        val cseContactJson = JSONObject(remoteConfig.get("CSE_contact").asString())

        if (cseContactJson.has("mobile")) {
            PrefUtils.setCseMobile(cseContactJson.getString("mobile"))
        }

        if (cseContactJson.has("email")) {
            PrefUtils.setCseEmail(cseContactJson.getString("email"))
        }
    }

    private suspend fun saveGoogleApiKeys() {

        val googleApiJson = JSONObject(remoteConfig.get("google_api_keys").asString())

        // Key names are case-sensitive, so a lowercase "youtube" would not match.
        if (googleApiJson.has("YOUTUBE")) {
            PrefUtils.setYoutubeApiKey(getRemoteValues(googleApiJson.getJSONObject("YOUTUBE")))
        }

        if (googleApiJson.has("MAP_SEARCH")) {
            PrefUtils.setMapSearchApiKey(getRemoteValues(googleApiJson.getJSONObject("MAP_SEARCH")))
        }

    }

    private fun getRazorPayKey(): String {
        val paymentJson = JSONObject(remoteConfig.get("payment").asString())

        // Without a razor_pay entry, an empty key is returned and stored.
        return if (paymentJson.has("razor_pay")) {
            getRemoteValues(paymentJson.getJSONObject("razor_pay"))
        } else {
            ""
        }
    }

    /**
     * Reads the currently active config at call time rather than the saved prefs, and returns ""
     * when there is no stripe entry.
     */
    fun getStripeKey(): String {
        val paymentJson = JSONObject(remoteConfig.get("payment").asString())

        return if (paymentJson.has("stripe")) {
            getRemoteValues(paymentJson.getJSONObject("stripe"))
        } else {
            ""
        }
    }

    private suspend fun saveInAppUpdateConfigs() {
        val inAppUpdateJson = JSONObject(remoteConfig.get("in_app_update").asString())

        // True only when the resolved string is exactly "1"; "true" or a missing key gives false.
        val enabled =
            inAppUpdateJson.has("enabled") && getRemoteValues(inAppUpdateJson.getJSONObject("enabled")) == "1"
        val askUser =
            inAppUpdateJson.has("ask_user") && getRemoteValues(inAppUpdateJson.getJSONObject("ask_user")) == "1"
        val allowedUpto =
            if (inAppUpdateJson.has("allowed_upto"))
                getRemoteValues(inAppUpdateJson.getJSONObject("allowed_upto"))
            else
                "0"
        // toInt throws NumberFormatException for text such as "2.5"; saveConfigLocally catches it,
        // logs it and skips nothing further, since this is the last step.
        PrefUtils.setInAppUpdate(enabled, askUser, allowedUpto.toInt())
    }

    /**
     * The environment is fixed to "prod", so only the "live" branch is reached. An empty string is
     * returned when the key is absent or reading it throws.
     */
    private fun getRemoteValues(env: JSONObject): String {
        // Environment this build reads its remote values for
        val environment = "prod"

        try {

            if (environment == "prod") {
                if (env.has("live")) {
                    return env.getString("live")
                }
            } else if (environment == "dev") {
                if (env.has("staging")) {
                    return env.getString("staging")
                }
            } else if (environment == "qa") {
                if (env.has("testing")) {
                    return env.getString("testing")
                }
            }
        } catch (e: Exception) {
            Log.e("RemoteConfigUtils", "err in remote values $e")
        }
        return ""
    }

}
