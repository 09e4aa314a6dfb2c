/*
 * Stores the signed-in user's profile and app settings in a key-value store through DataStoreUtil,
 * one string key per value. setUserObj takes a server JsonObject, maps it to a User, tags the
 * Branch session with the mobile number, writes each profile field in turn and only then marks the
 * user logged in. Each getter hands its key and the caller's default to DataStoreUtil.readData.
 * getUser and getBallTypes rebuild richer values from those keys. A getter only sees a value once
 * the matching setter or setUserObj has written it.
 */
package com.brinerio.cricdost.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.R
import com.brinerio.cricdost.models.User
import io.branch.referral.Branch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields of its own: all state lives in DataStoreUtil. Each setter has to use the same
 * key string as its getter and as getUser, so renaming a key in one place splits the data.
 */
object PrefUtils {

    /**
     * Applies a login or profile reply. Any exception stops the writes that follow it, keeps the
     * ones already made, and never reaches the logged-in flag. The caller gets no sign of failure,
     * since the exception is only logged.
     */
    suspend fun setUserObj(xscData: JsonObject) {
        try {
            // Which JSON names fill which User fields is decided by the User class's Gson mapping,
            // not here.
            val userObj = Gson().fromJson(xscData, User::class.java)
            // Runs before any local write, so a failure here leaves nothing stored.
            Branch.getInstance().setIdentity(userObj.mobileNumber)

            // The writes are separate suspending calls in this order, so a concurrent reader may
            // see a profile that is only partly updated.
            setDeviceKey(userObj.deviceKey)
            setName(userObj.fullname)
            setUserId(userObj.userId)
            setPlayerId(userObj.playerId)
            setHasPin(userObj.hasPin)
            setIsNewUser(userObj.newUser)
            setUserSkill(userObj.skills)
            setUserPicUrl(userObj.userDp)
            setUserMobile(userObj.mobileNumber)
            setUserCountryCode(userObj.countryCode)
            setReferralCode(userObj.referralCode)
            setIsPremiumUser(userObj.isPremiumUser)
            setProAmount(userObj.proAmount)
            setUserLatitude(userObj.latitude)
            setUserLongitude(userObj.longitude)
            setUserAge(userObj.age)
            setUserCity(userObj.city)
            setSavedFCM(userObj.fcmToken)
            // These optional keys are read from the raw JSON rather than from User and go to
            // SharedPrefUtils, a separate store. When a key is absent, the value stored earlier is
            // left as it was. A non-boolean IS_ADMIN throws inside asBoolean and is caught below,
            // which also skips the login flag.
            if (xscData.has("IS_ADMIN"))
                SharedPrefUtils.setAdmin(xscData.get("IS_ADMIN").asBoolean)
            if (xscData.has("APP_FEATURES"))
                SharedPrefUtils.setAppFeatureConfig(xscData.getAsJsonObject("APP_FEATURES"))
            // Set last so that logged-in only becomes true after every profile write has gone
            // through.
            Utils.setLoggedIn(true)
        } catch (ex: Exception) {
            Log.d("Data Store", ex.toString())
        }
    }

    /**
     * Private, so PRO_AMOUNT is only written through setUserObj. The amount is kept as a String,
     * not a number.
     */
    private suspend fun setProAmount(proAmount: String) {
        DataStoreUtil.saveData("PRO_AMOUNT", proAmount)
    }

    suspend fun getProAmount(default: String): String{
        return DataStoreUtil.readData("PRO_AMOUNT", default)
    }

    /**
     * Public, so the premium flag can change outside a full profile update.
     */
    suspend fun setIsPremiumUser(isPremiumUser: Boolean) {
        DataStoreUtil.saveData("IS_PREMIUM_USER", isPremiumUser)
    }

    suspend fun getIsPremiumUser(default: Boolean): Boolean{
        return DataStoreUtil.readData("IS_PREMIUM_USER", default)
    }
    private suspend fun setIsNewUser(isNewUser: Boolean) {
        DataStoreUtil.saveData("IS_NEW_USER", isNewUser)
    }

    private suspend fun setSavedFCM(fcm: String) {
        DataStoreUtil.saveData("SAVED_FCM", fcm)
    }

    /**
     * DEVICE_FCM is a separate key from SAVED_FCM, so setUserObj never overwrites it.
     */
    suspend fun setDeviceFCM(fcm: String) {
        DataStoreUtil.saveData("DEVICE_FCM", fcm)
    }

    suspend fun getSavedFcmToken(default: String): String {
        return DataStoreUtil.readData("SAVED_FCM", default)
    }

    suspend fun getDeviceFcmToken(default: String): String {
        return DataStoreUtil.readData("DEVICE_FCM", default)
    }
    suspend fun setHasPin(hasPin: Boolean) {
        DataStoreUtil.saveData("HAS_PIN", hasPin)
    }

    /**
     * ANDROID_ID is not part of setUserObj and is only written by this call.
     */
    suspend fun setAndroidId(deviceId: String) {
        DataStoreUtil.saveData("ANDROID_ID",deviceId)
    }

    suspend fun getAndroidId(default: String) : String {
        return DataStoreUtil.readData("ANDROID_ID", default)
    }

    private suspend fun setUserId(id: String) {
        DataStoreUtil.saveData("USER_ID", id)
    }

    private suspend fun setPlayerId(id: String) {
        DataStoreUtil.saveData("PLAYER_ID", id)
    }

    suspend fun getUserId(default: String): String {
        return DataStoreUtil.readData("USER_ID", default)
    }

    suspend fun getPlayerId(default: String): String {
        return DataStoreUtil.readData("PLAYER_ID", default)
    }

    private suspend fun setName(name: String) {
        DataStoreUtil.saveData("USER_FULL_NAME", name)
    }

    suspend fun getName(default: String): String {
        return DataStoreUtil.readData("USER_FULL_NAME", default)
    }

    /**
     * Reads the same DP_URL key as getUserPicUrl. Both return whatever setUserPicUrl last stored.
     */
    suspend fun getUserDp(default: String): String {
        return DataStoreUtil.readData("DP_URL", default)
    }

    private suspend fun setDeviceKey(deviceKey: String) {
        DataStoreUtil.saveData("DEVICE_KEY", deviceKey)
    }

    suspend fun getDeviceKey(default: String): String {
        return DataStoreUtil.readData("DEVICE_KEY", default)
    }

    suspend fun setIsFirstTime(isFirstTime: Boolean) {
        DataStoreUtil.saveData("FF_TIME", isFirstTime)
    }

    suspend fun getIsFirstTime(default: Boolean): Boolean {
        return DataStoreUtil.readData("FF_TIME", default)
    }

    private suspend fun setUserSkill(skills: String) {
        DataStoreUtil.saveData("USER_SKILLS", skills)
    }

    suspend fun getUserSkill(default: String): String {
        return DataStoreUtil.readData("USER_SKILLS", default)
    }

    private suspend fun setUserPicUrl(picUrl: String) {
        DataStoreUtil.saveData("DP_URL", picUrl)
    }

    suspend fun getUserPicUrl(default: String): String {
        return DataStoreUtil.readData("DP_URL", default)
    }

    private suspend fun setUserLatitude(latitude: Double) {
        DataStoreUtil.saveData("LATITUDE", latitude)
    }

    suspend fun getUserLatitude(default: Double): Double{
        return DataStoreUtil.readData("LATITUDE", default)
    }

    private suspend fun setUserLongitude(longitude: Double) {
        DataStoreUtil.saveData("LONGITUDE", longitude)
    }

    suspend fun getUserLongitude(default: Double): Double{
        return DataStoreUtil.readData("LONGITUDE", default)
    }

    private suspend fun setUserAge(age: String) {
        DataStoreUtil.saveData("USER_AGE", age)
    }

    private suspend fun setUserCity(city: String) {
        DataStoreUtil.saveData("USER_CITY", city)
    }

    /**
     * Public and also called from setUserObj. Only setUserObj sets the Branch identity, so calling
     * this alone does not change it.
     */
    suspend fun setUserMobile(mobile: String) {
        DataStoreUtil.saveData("MOBILE", mobile)
    }

    suspend fun getUserMobile(default: String): String{
        return DataStoreUtil.readData("MOBILE", default)
    }

    private suspend fun setUserCountryCode(countryCode: String) {
        DataStoreUtil.saveData("COUNTRY_CODE", countryCode)
    }

    fun getUserCountry(): String{
        return ""
    }

    suspend fun getUserCountryCode(default: String): String{
        return DataStoreUtil.readData("COUNTRY_CODE", default)
    }

    suspend fun setReferralCode(referralCode: String) {
        DataStoreUtil.saveData("REFERRAL_CODE", referralCode)
    }

    suspend fun getReferralCode(default: String): String {
        return DataStoreUtil.readData("REFERRAL_CODE", default)
    }

    /**
     * Stored as an Int, so reads should pass an Int default to match.
     */
    suspend fun setRewardPoints(rewardCredit: Int) {
        DataStoreUtil.saveData("REWARD_CREDIT", rewardCredit)
    }

    suspend fun getRewardPoints(default: Int): Int {
        return DataStoreUtil.readData("REWARD_CREDIT", default)
    }

    suspend fun setConfigStale(default: Boolean) {
        DataStoreUtil.saveData("TEST_KEY", default)
    }

    /**
     * The stream and score URL and config setters below pair one-to-one with the getters after
     * them. None of them is written by setUserObj.
     */
    suspend fun setRtmpURL(url: String) {
        DataStoreUtil.saveData("URL_RTMP", url)
    }

    suspend fun setLiveScoreURL(url: String) {
        DataStoreUtil.saveData("URL_SCORE_TICKER", url)
    }

    suspend fun setStreamBasicConfig(url: String) {
        DataStoreUtil.saveData("CONFIG_BASIC", url)
    }

    suspend fun setStreamAdvConfig(url: String) {
        DataStoreUtil.saveData("CONFIG_ADV", url)
    }

    suspend fun setLiveFullscoreURL(url: String) {
        DataStoreUtil.saveData("URL_FULLSCORE", url)
    }

    suspend fun setLiveSummaryURL(url: String) {
        DataStoreUtil.saveData("URL_SUMMARY", url)
    }

    suspend fun getRtmpURL(default: String): String {
        return DataStoreUtil.readData("URL_RTMP", default)
    }

    suspend fun getLiveScoreURL(default: String): String {
        return DataStoreUtil.readData("URL_SCORE_TICKER", default)
    }

    suspend fun getStreamBasicConfig(default: String): String {
        return DataStoreUtil.readData("CONFIG_BASIC", default)
    }

    suspend fun getStreamAdvConfig(default: String): String {
        return DataStoreUtil.readData("CONFIG_ADV", default)
    }

    suspend fun getLiveFullscoreURL(default: String): String {
        return DataStoreUtil.readData("URL_FULLSCORE", default)
    }

    suspend fun getLiveSummaryURL(default: String): String {
        return DataStoreUtil.readData("URL_SUMMARY", default)
    }

    suspend fun setSupportWhatsapp(whatsappNumber: String) {
        DataStoreUtil.saveData("SUPPORT_NUMBER", whatsappNumber)
    }
    suspend fun getSupportWhatsapp(default: String): String {
        return DataStoreUtil.readData("SUPPORT_NUMBER", default)
    }

    suspend fun setYoutubeApiKey(apiKey: String) {
        DataStoreUtil.saveData("YOUTUBE_API", apiKey)
    }

    suspend fun getYoutubeApiKey(default: String): String {
        return DataStoreUtil.readData("YOUTUBE_API", default)
    }

    suspend fun setRazorPayKey(apiKey: String) {
        DataStoreUtil.saveData("RAZOR_PAY_KEY", apiKey)
    }

    suspend fun getRazorPayKey(default: String): String {
        return DataStoreUtil.readData("RAZOR_PAY_KEY", default)
    }

    suspend fun saveEmailId(userInput: String) {
        DataStoreUtil.saveData("USER_EMAIL_ID", userInput)
    }

    suspend fun getEmailId(default: String): String {
        return DataStoreUtil.readData("USER_EMAIL_ID", default)
    }

    /**
     * Falls back to false when readData returns its default. The same goes for
     * isInAppUpdateEnabled, while getMaxSupportedVersion falls back to 0.
     */
    suspend fun canPromptToUpdate() : Boolean {
        return DataStoreUtil.readData("IN_APP_PROMPT", false)
    }

    suspend fun isInAppUpdateEnabled() : Boolean {
        return DataStoreUtil.readData("IN_APP_ENABLED", false)
    }

    suspend fun getMaxSupportedVersion() : Int {
        return DataStoreUtil.readData("IN_APP_SUPPORT_VERSION", 0)
    }

    /**
     * Writes three keys in three calls, each read back by one of the three getters above.
     */
    suspend fun setInAppUpdate(canUpdate: Boolean, promptToUpdate: Boolean, maxSupportedVersionCode: Int ){
        DataStoreUtil.saveData("IN_APP_ENABLED", canUpdate)
        DataStoreUtil.saveData("IN_APP_PROMPT", promptToUpdate)
        DataStoreUtil.saveData("IN_APP_SUPPORT_VERSION", maxSupportedVersionCode)
    }

    suspend fun setCseEmail(email: String) {
        DataStoreUtil.saveData("CSE_EMAIL", email)
    }

    suspend fun getCseEmail(default: String): String {
        return DataStoreUtil.readData("CSE_EMAIL", default)
    }

    suspend fun setCseMobile(mobile: String) {
        DataStoreUtil.saveData("CSE_MOBILE", mobile)
    }

    suspend fun getCseMobile(default: String): String {
        return DataStoreUtil.readData("CSE_MOBILE", default)
    }

    /**
     * The string is expected to be JSON array text, because getBallTypes parses it with JSONArray.
     */
    suspend fun setBallTypes(asString: String) {
        DataStoreUtil.saveData("ball_types", asString)
    }

    /**
     * Reads the stored text with "[]" as the default and adds each array element through toString.
     * For example, the stored text ["a",5] gives "a" and "5". Text that is not a JSON array throws
     * in the JSONArray constructor before anything is added. That leaves the list empty, so the
     * bundled fallback below applies.
     */
    suspend fun getBallTypes(context: Context): List<String>{
        val ballTypes: String = DataStoreUtil.readData("ball_types", "[]")
        val listData: MutableList<String> = mutableListOf()
        try {
            // An empty array "[]" parses without error but adds nothing, and so it also ends up
            // with the resource list.
            val jsonArray = JSONArray(ballTypes)
            for (i in 0 until jsonArray.length()) {
                listData.add(jsonArray[i].toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Fall back to the bundled ball types when none are stored
        if (listData.size == 0) {
            listData.addAll(context.resources.getStringArray(R.array.ball_type))
        }
        return listData
    }

    fun setAboutCdUrl(remoteValues: String) {

    }

    fun setMapSearchApiKey(remoteValues: String) {

    }

    fun setDLSLink(dlsLink: String) {

    }

    fun setSocialMediaUrls(socialMediaUrls: JSONObject) {

    }

    fun setAdIds(admobIds: JSONArray) {

    }

    /**
     * This builds a User only from locally stored keys. Fields not passed here keep the User
     * constructor defaults. USER_AGE and USER_CITY read "0" and "" until a user reply carrying
     * AGE and CITY is stored. Age is read as a String, not a number.
     */
    suspend fun getUser(): User{
        // userDp goes through getUserDp, so it reads DP_URL, the key setUserPicUrl writes. Each
        // argument is a separate suspending read, done in argument order.
        return User(name = DataStoreUtil.readData("USER_FULL_NAME", ""),
            age = DataStoreUtil.readData("USER_AGE", "0"),
            city = DataStoreUtil.readData("USER_CITY", ""),
            skills = DataStoreUtil.readData("USER_SKILLS", ""),
            deviceKey = DataStoreUtil.readData("DEVICE_KEY", ""),
            isPremiumUser = DataStoreUtil.readData("IS_PREMIUM_USER", false),
            userDp = getUserDp("")
        )
    }
}
