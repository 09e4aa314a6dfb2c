/*
 * Turns a server feature-config JSON into on/off switches saved in one private SharedPreferences
 * file, and answers UI visibility questions from them. setAppFeatureConfig parses the JSON with
 * Gson into AppConfigData and writes every nested 0/1 value as a Boolean under a string key in one
 * batched edit. The query functions read those keys back through readData, and some also allow
 * access when a separately stored admin flag is set. init must run before any member that touches
 * preferences.
 */
package com.brinerio.cricdost.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cricdost.models.AppConfigData

object SharedPrefUtils {

    /**
     * Admin status shares the file with the feature flags, but setAppFeatureConfig never writes
     * this key, so refreshing the config leaves admin status as it was.
     */
    private const val APP_ADMIN = "appAdmin"
    private const val NAME = "CD_PREF"
    private const val MODE = Context.MODE_PRIVATE
    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences : SharedPreferences

    fun init(context: Context){
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    /**
     * The lambda overload is picked for preferences.edit { } inside this object, while this.edit()
     * here calls the no-argument SharedPreferences.edit(), so it does not recurse. apply() updates
     * memory at once and writes to disk asynchronously.
     */
    inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    fun setAppFeatureConfig(appFeatures : JsonObject){

        // Gson can leave a missing JSON group null even though the Kotlin type is non-null.
        // Dereferencing it below then throws NullPointerException before apply() runs, so this
        // call saves no flags.
        val appConfig = Gson().fromJson(appFeatures, AppConfigData::class.java)

        // Only a value of exactly 1 becomes true; 0, 2 or any other number is stored as false. For
        // example, SPONSORS = 1 saves tournamentSponsor = true, and SPONSORS = 0 saves false.
        preferences.edit {
            it.putBoolean("sideMenuVisibility", appConfig.SIDE_MENU.IS_VISIBILITY == 1)
            it.putBoolean("tournamentSponsor", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.SPONSORS == 1)
            it.putBoolean("tournamentLeaderBoard", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.LEADER_BOARD.IS_VISIBILITY == 1)
            it.putBoolean("tournamentMvp", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.LEADER_BOARD.SUB_FEATURE.MVP == 1)
            it.putBoolean("tournamentBestBatsMan", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.LEADER_BOARD.SUB_FEATURE.BEST_BATSMAN == 1)
            it.putBoolean("tournamentBestBowler", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.LEADER_BOARD.SUB_FEATURE.BEST_BOWLER == 1)
            // Each key string must match the one its reader passes to readData. For example,
            // "tournamentBestBatsMan" written above is read by canShowTournamentBestBatsman.
            it.putBoolean("tournamentBestFielder", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.LEADER_BOARD.SUB_FEATURE.BEST_FEILDER == 1)
            it.putBoolean("tournamentFours", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.LEADER_BOARD.SUB_FEATURE.fours == 1)
            it.putBoolean("tournamentSixes", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.LEADER_BOARD.SUB_FEATURE.sixes == 1)
            it.putBoolean("tournamentHighestScore", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.LEADER_BOARD.SUB_FEATURE.HIGH_SCORES == 1)
            it.putBoolean("pointsTable", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.POINTS_TABLE == 1)
            it.putBoolean("tournamentAbout", appConfig.TOURNAMENT_DETAIL.SUB_FEATURE.ABOUT_US == 1)
            it.putBoolean("matchInfo", appConfig.MATCH_DETAIL.SUB_FEATURE.INFO == 1)
            it.putBoolean("matchSummary", appConfig.MATCH_DETAIL.SUB_FEATURE.SUMMARY == 1)
            it.putBoolean("matchLive", appConfig.MATCH_DETAIL.SUB_FEATURE.LIVE == 1)
            it.putBoolean("matchFullScoreCard", appConfig.MATCH_DETAIL.SUB_FEATURE.FULL_SCORECARD == 1)
            it.putBoolean("matchCommentary", appConfig.MATCH_DETAIL.SUB_FEATURE.COMMENTARY == 1)
            it.putBoolean("matchVideo", appConfig.MATCH_DETAIL.SUB_FEATURE.VIDEOS == 1)
            it.putBoolean("matchMoments", appConfig.MATCH_DETAIL.SUB_FEATURE.MOMENTS == 1)
            it.putBoolean("matchStatistics", appConfig.MATCH_DETAIL.SUB_FEATURE.STATISTICS.IS_VISIBILITY == 1)
            it.putBoolean("matchWagonWheel", appConfig.MATCH_DETAIL.SUB_FEATURE.STATISTICS.SUB_FEATURE.WAGON_WHEEL == 1)
            it.putBoolean("matchWormChart", appConfig.MATCH_DETAIL.SUB_FEATURE.STATISTICS.SUB_FEATURE.WARM_CHART == 1)
            it.putBoolean("matchManhattanChart", appConfig.MATCH_DETAIL.SUB_FEATURE.STATISTICS.SUB_FEATURE.MANHATAN == 1)
            it.putBoolean("matchMvp", appConfig.MATCH_DETAIL.SUB_FEATURE.MVP == 1)
            it.putBoolean("bottomMenuCricSpace", appConfig.BOTTOM_MENU.SUB_FEATURE.CRICSPACE == 1)
            it.putBoolean("bottomMenuMatches", appConfig.BOTTOM_MENU.SUB_FEATURE.MATCHES == 1)
            it.putBoolean("bottomMenuPlusButton", appConfig.BOTTOM_MENU.SUB_FEATURE.PLUS_BUTTON == 1)
            it.putBoolean("bottomMenuCric360", appConfig.BOTTOM_MENU.SUB_FEATURE.CRIC_360 == 1)
            it.putBoolean("bottomMenuNearByMe", appConfig.BOTTOM_MENU.SUB_FEATURE.NEAR_BY_ME == 1)
            it.putBoolean("canAddPost", appConfig.CRICSPACE.SUB_FEATURE.ADD_POST == 1)
            it.putBoolean("canUserAddPost", appConfig.CRICSPACE.SUB_FEATURE.ADD_USER_POST == 1)

            // call side menu configs
            sideMenuConfigs(it, appConfig)
        }
    }

    /**
     * Writes into the caller's editor and never applies, so these side-menu keys are committed by
     * the same apply() as the rest. Calling it with an editor that is never applied would drop
     * them.
     */
    private fun sideMenuConfigs(it: SharedPreferences.Editor, appConfig: AppConfigData) {
        it.putBoolean("appStats", appConfig.SIDE_MENU.SUB_FEATURE.APP_STATISTICS == 1)
        it.putBoolean("createTeam", appConfig.SIDE_MENU.SUB_FEATURE.CREATE_TEAM == 1)
        it.putBoolean("createMatch", appConfig.SIDE_MENU.SUB_FEATURE.CREATE_MATCH == 1)
        it.putBoolean("createTournament", appConfig.SIDE_MENU.SUB_FEATURE.CREATE_TOURNAMENT == 1)
        it.putBoolean("addPlayer", appConfig.SIDE_MENU.SUB_FEATURE.ADD_PLAYER == 1)
        it.putBoolean("appVideos", appConfig.SIDE_MENU.SUB_FEATURE.VIDEO == 1)
        it.putBoolean("appGallery", appConfig.SIDE_MENU.SUB_FEATURE.GALLERY == 1)
        it.putBoolean("aboutUs", appConfig.SIDE_MENU.SUB_FEATURE.ABOUT_US == 1)
    }

    fun canShowBottomMenuCricSpace () = readData ("bottomMenuCricSpace")

    fun canShowBottomMenuMyCricket () = readData ("bottomMenuMatches")

    /**
     * Shown when the stored flag allows it or the user is a stored admin. readData is checked
     * first, so the admin flag is read only when that flag is false.
     */
    fun canShowBottomMenuPlusButton () = readData ("bottomMenuPlusButton") || getIsAppAdmin()

    fun canShowBottomMenuCric360 () = readData ("bottomMenuCric360")

    fun canShowBottomMenuNearByMe () = readData ("bottomMenuNearByMe")

    fun canShowSideMenu () = readData("sideMenuVisibility")

    fun canAddPost () = readData("canAddPost")

    fun canUserAddPost () = readData("canUserAddPost")

    fun canShowTournamentSponsor () = readData("tournamentSponsor")

    fun canShowTournamentLeaderBoard () = readData("tournamentLeaderBoard")

    fun canShowTournamentMvp () = readData("tournamentMvp")

    fun canShowTournamentBestBatsman () = readData("tournamentBestBatsMan")

    fun canShowTournamentBestBowler () = readData("tournamentBestBowler")

    fun canShowTournamentBestFielder () = readData("tournamentBestFielder")

    fun canShowTournamentFours () = readData("tournamentFours")

    fun canShowTournamentSixes () = readData("tournamentSixes")

    fun canShowTournamentHighestScore () = readData("tournamentHighestScore")

    fun canShowPointsTable () = readData("pointsTable")

    fun canShowTournamentAboutPage () = readData("tournamentAbout")


    // match screen
    fun canShowMatchInfo () = readData ("matchInfo")

    fun canShowMatchSummary () = readData ("matchSummary")

    fun canShowLiveMatch () = readData ("matchLive")

    fun canShowFullScoreCard () = readData ("matchFullScoreCard")

    fun canShowMatchCommentary () = readData ("matchCommentary")

    fun canShowMatchVideo () = readData ("matchVideo")

    fun canShowMatchMoments () = readData ("matchMoments")

    fun canShowMatchStatistics () = readData ("matchStatistics")

    fun canShowMatchWagonWheel () = readData ("matchWagonWheel")

    fun canShowMatchWormChart () = readData ("matchWormChart")

    fun canShowMatchManhattanChart () = readData ("matchManhattanChart")

    fun canShowMatchMVP () = readData ("matchMvp")



    // with a blank email every feature is treated as enabled
    private fun readData (key : String) : Boolean {
        val email = ""

        if(email.isBlank()){
            return true
        }
        // A key that was never written, for example before any config arrives, also reads as true,
        // so features default to shown.
        return preferences.getBoolean(key, true)
    }

    // logged in admin
    fun setAdmin (isAppAdmin : Boolean){
        // getIsAppAdmin defaults to false, so a user counts as admin only after setAdmin(true) has
        // been applied.
        preferences.edit {
            it.putBoolean(APP_ADMIN, isAppAdmin)
        }
    }
    fun getIsAppAdmin () = preferences.getBoolean(APP_ADMIN, false)


    // Side Menu Settings
    fun canShowAppStats() : Boolean {
        // The reverse of readData's blank rule: a blank email hides this entry, and the stored
        // appStats flag is read only when an email is present.
        val email = ""

        if(email.isBlank()){
            return false
        }

        return readData("appStats")
    }

    /**
     * The same admin override as the plus button; an admin can create teams, matches and
     * tournaments whatever the stored flags say.
     */
    fun canCreateTeam() = readData ("createTeam") || getIsAppAdmin()
    fun canCreateMatch() = readData ("createMatch") || getIsAppAdmin()
    fun canCreateTournament() = readData ("createTournament") || getIsAppAdmin()

    fun canAddPlayer() : Boolean {
        // Hidden for a blank email, with no admin override, unlike the three create actions above.
        val email = ""

        if(email.isBlank()){
            return false
        }
        return readData("addPlayer")
    }

    // Side Menu Settings
    fun showAppVideos(): Boolean {
        // Same gate as canAddPlayer: only a non-blank email reaches the stored appVideos flag.
        val email = ""

        if(email.isBlank()){
            return false
        }
        return readData("appVideos")
    }

    fun showAppGallery(): Boolean {
        // Same email gate, then the stored appGallery flag.
        val email = ""

        if(email.isBlank()){
            return false
        }
        return readData("appGallery")
    }

    fun showAboutUs(): Boolean {
        val email = ""

        // The result depends only on whether email is blank and never reads a stored flag; the
        // "aboutUs" key is read by showAboutOrganizer instead.
        return email.isBlank()
    }

    fun showAboutOrganizer(): Boolean {
        // Reads the "aboutUs" key written from SIDE_MENU.SUB_FEATURE.ABOUT_US, but only after the
        // email gate, so a blank email returns false.
        val email = ""

        if(email.isBlank()){
            return false
        }
        return readData("aboutUs")
    }

}
