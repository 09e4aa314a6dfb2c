package com.brinerio.cricdost.models

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

// Holds the configuration sections for the app's screens as read-only properties.
data class AppConfigData(
    val ADVERTISMENT: Advertisement,
    val BOTTOM_MENU: BottomMenu,
    val COMMENTARY: Commentary,
    val CRICSPACE: CricSpace,
    val GALLERY_PAGE: GalleryPage,
    val MATCH_DETAIL: MatchDetail,
    val MULTIPLE_TOURNAMENT_PAGE: MultipleTournamentPage,
    val MY_PROFILE_PAGE: MyProfilePage,
    val NOTIFICATION: Notification,
    val ORGANISER_PROFILE_PAGE: OrganiserProfilePage,
    val PAYMENT_FEATURE: PaymentFeature,
    val PLAYER_ADDRESS: PlayerAddress,
    val PLUS_BUTTON_LIST: PlusButtonList,
    val POWERED_BY: PoweredBy,
    val SCORE_BOARD_MENU: ScoreBoardMenu,
    val SEARCH_PAGE: SearchPage,
    val SIDE_MENU: SideMenu,
    val SPLASH_SECONDARY_LOGO: SplashSecondaryLogo,
    val TEAM_ADDRESS: TeamAddress,
    val TOURNAMENT_ABOUT: TournamentAbout,
    val TOURNAMENT_DETAIL: TournamentDetail,
    val TOURNAMENT_FIXTURES: TournamentFixture,
    val TOURNAMENT_HOME: TournamentHome,
    val TOURNAMENT_LEADERBOARD: TournamentLeaderBoard,
    val TOURNAMENT_NOTIFICATION: TournamentNotification,
    val TOURNAMENT_POINTS_TABLE: TournamentPointTable,
    val TOURNAMENT_SPONSORS: TournamentSponsors,
    val WAGON_WHEEL: WagonWheel,
    val WC_REGISTRATION: WcRegistration
) {
    /**
     * Flags are plain Ints with no range check. IS_VISIBILITY and SUB_FEATURE are stored
     * independently, and neither limits the other.
     */
    data class AdegoNews(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {

        /**
         * Each feature declares its own SubFeature, so same-named fields in different features
         * belong to unrelated types.
         */
        data class SubFeature(
            val ADD_COMMENT: Int,
            val DELETE_COMMENT: Int,
            val EDIT_COMMENT: Int,
            val EDIT_POST: Int,
            val REPORT_COMMENT: Int,
            val SHARE_POST: Int
        )
    }

    data class Ads   (
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {

        data class SubFeature(
            val HOME_PAGE_ADD: Int,
            val HOME_PAGE_TOP_ADD: Int
        )
    }

    data class Commentary(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {

        data class SubFeature(
            val FOUR: Int,
            val OUT: Int,
            val SIX: Int
        )
    }

    data class CricSpace    (
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {

        data class SubFeature(
            val ADD_ADMIN_POST: Int,
            val ADD_COMMENT: Int,
            val ADD_POST: Int,
            val ADD_USER_POST: Int,
            val BLOCK_COMMENTED_USER: Int,
            val BLOCK_POSTED_USER: Int,
            val DELETE_COMMENT: Int,
            val DELETE_POST: Int,
            val EDIT_COMMENT: Int,
            val EDIT_POST: Int,
            val FOUR: Int,
            val LIVE_SCORES: Int,
            val OUT: Int,
            val REPORT_COMMENT: Int,
            val REPORT_POST: Int,
            val SHARE_POST: Int,
            val SIX: Int
        )
    }

    data class GalleryPage(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {

        data class SubFeature(
            val ADD_ALBUM: Int,
            val ADD_IMAGE: Int,
            val DELETE_ALBUM: Int,
            val DELETE_IMAGE: Int,
            val EDIT_ALBUM: Int,
            val EDIT_IMAGE_TITLE: Int
        )
    }

    data class MatchDetail(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * STATISTICS is the only entry that is a record rather than an Int, and it carries its own
         * IS_VISIBILITY.
         */
        data class SubFeature(
            val COMMENTARY: Int,
            val FULL_SCORECARD: Int,
            val INFO: Int,
            val LIVE: Int,
            val MOMENTS: Int,
            val MVP: Int,
            val STATISTICS: Statistics,
            val SUMMARY: Int,
            val VIDEOS: Int
        ) {
            /**
             * Inside Statistics, SubFeature resolves to the nested class below, not to
             * MatchDetail.SubFeature.
             */
            data class Statistics(
                val IS_VISIBILITY: Int,
                val SUB_FEATURE: SubFeature
            ) {
                data class SubFeature(
                    val MANHATAN: Int,
                    val WAGON_WHEEL: Int,
                    val WARM_CHART: Int
                )
            }
        }
    }

    data class MultipleTournamentPage(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * A data class needs at least one property, so this is a plain class. Its equality is by
         * identity, which makes two MultipleTournamentPage values unequal even when IS_VISIBILITY
         * matches.
         */
        class SubFeature
    }

    data class MyProfilePage(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val EDIT: Int,
            val FULL_CAREER: Int,
            val GALLERY: Int,
            val LIST_TEAMS: Int,
            val LIST_TOURNAMENTS: Int,
            val MY_MATCHES: Int,
            val MY_REQUESTS: Int,
            val MY_TEAMS: Int,
            val MY_TOURNAMENTS: Int,
            val TIMELINE: Int,
            val VIDEO: Int
        )
    }

    data class OrganiserProfilePage(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val GALLERY: Int,
            val LIST_TEAMS: Int,
            val LIST_TOURNAMENTS: Int,
            val VIDEO: Int
        )
    }

    data class PaymentFeature(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Has no properties, so no fields inside SUB_FEATURE are kept for this feature.
         */
        class SubFeature()
    }

    data class Notification(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        class SubFeature()
    }

    data class PlayerAddress(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        class SubFeature()
    }

    data class PlusButtonList(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val CREATE_MATCH: Int,
            val CREATE_POST: Int,
            val CREATE_TEAM: Int,
            val CREATE_TOURNAMENT: Int,
            val SELL_PRODUCT: Int
        )
    }

    data class PoweredBy(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        class SubFeature()
    }

    data class Status(@PrimaryKey val description: String, val code: Int)

    data class AppConfig(
        @Embedded
        @Json(name = "SEARCH_PAGE") val searchPage: SearchPage,
        @Embedded
        @Json(name = "SIDE_MENU") val sideMenu: SideMenu,
        @Embedded
        @Json(name = "SCORE_BOARD") val scoreBoard: ScoreBoardMenu,
    )

    data class SearchPage(
        val IS_VISIBILITY: Int,

        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val LIST_PLAYERS: Int,
            val LIST_TEAMS: Int,
            val LIST_TOURNAMENTS: Int
        )
    }

    data class SideMenu(
        val IS_VISIBILITY: Int,

        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Every flag is a separate constructor parameter, so a key missing from the payload fails
         * parsing.
         */
        data class SubFeature(
            val ABOUT_US: Int,
            val ADD_PLAYER: Int,
            val ALL_ASSOCIATION: Int,
            val ALL_STATE: Int,
            val APP_PROFILE: Int,
            val APP_STATISTICS: Int,
            val APP_TUTORIAL: Int,
            val BUY_AND_SELL: Int,
            val BUY_TICKER: Int,
            val CD_NEWS: Int,
            val CHAT_WITH_US: Int,
            val CONTACT_US: Int,
            val CREATE_MATCH: Int,
            val CREATE_TEAM: Int,
            val CREATE_TOURNAMENT: Int,
            val FIND_NOW: Int,
            val GALLERY: Int,
            val INVITE_AND_EARN: Int,
            val JOIN_CLUB: Int,
            val LIST_ACADEMY: Int,
            val LIST_COACHES: Int,
            val LIST_COMMENTATORS: Int,
            val LIST_GROUNDS: Int,
            val LIST_SCORERS: Int,
            val LIST_UPMIRES: Int,
            val LIST_VIDEOGRAPHERS: Int,
            val LIVE_SCORES: Int,
            val LIVE_SESSION: Int,
            val LIVE_STREAMING: Int,
            val LOCAL_MATCHES: Int,
            val MY_MATCHES: Int,
            val MY_PROFILE: Int,
            val MY_TOURNAMENTS: Int,
            val NEAR_BY_ME: Int,
            val OUR_CENTERS: Int,
            val PAYMENT_AND_FAQ: Int,
            val PRIVACY_POLICY: Int,
            val RATE_APP: Int,
            val SETTINGS: Int,
            val SHARE_APP: Int,
            val START_STREAMING: Int,
            val STATS: Int,
            val T10_TV: Int,
            val TERMS_AND_CONDITIONS: Int,
            val VIDEO: Int,
            val WCR_USERS: Int
        )
    }

    data class ScoreBoardMenu(
        val IS_VISIBILITY: Int,

        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val ABANDON_MATCH: Int,
            val ADD_MOMENTS: Int,
            val BOYCOTT_MATCH: Int,
            val BREAK: Int,
            val CHANGE_SCORER: Int,
            val CHOOSING_CAMERAMAN: Int,
            val DLS: Int,
            val EDIT_OVERS: Int,
            val MATCH_INFO: Int,
            val PENALTY_RUNS: Int,
            val RETIRE_BATSMAN: Int,
            val RETIRE_BOWLER: Int,
            val TIMEOUT_BATSMAN: Int,
            val UNDO_LASTBALL: Int,
            val WAGON_WHEEL_SETTING: Int
        )

    }

    data class SplashSecondaryLogo(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Has no fields, so any contents of this key are ignored.
         */
        class SubFeature
    }

    data class TeamAddress(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        class SubFeature
    }

    data class TournamentAbout(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        class SubFeature
    }

    data class TournamentDetail(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val ABOUT_US: Int,
            val AWARDS: Int,
            val FIXTURE: Int,
            val INFO: Int,
            val LEADER_BOARD: LEADERBOARD,
            val MATCHES: Int,
            val POINTS_TABLE: Int,
            val SPONSORS: Int,
            val TEAMS: Int
        ) {
            data class LEADERBOARD(
                val IS_VISIBILITY: Int,
                val SUB_FEATURE: SubFeature_2
            ) {
                data class SubFeature_2(
                    @SerializedName("4s")
                    val fours: Int,
                    @SerializedName("6s")
                    val sixes: Int,
                    val BEST_BATSMAN: Int,
                    val BEST_BOWLER: Int,
                    val BEST_FEILDER: Int,
                    val HIGH_SCORES: Int,
                    val MVP: Int
                ) {
                    // Printed under the name "SubFeature", not the class name.
                    override fun toString(): String =
                        "SubFeature(fours=$fours, sixes=$sixes, BEST_BATSMAN=$BEST_BATSMAN" +
                            ", BEST_BOWLER=$BEST_BOWLER, BEST_FEILDER=$BEST_FEILDER, HIGH_SCORES=" +
                            "$HIGH_SCORES, MVP=$MVP)"
                }
            }
        }
    }

    data class TournamentHome(val IS_VISIBILITY: Int, val SUB_FEATURE: SubFeature) {
        data class SubFeature(
            val LIST_AWARDS: Int,
            val LIST_COMMENTATORS: Int,
            val LIST_MATCHES: Int,
            val LIST_RULES: Int,
            val LIST_SCORERS: Int,
            val LIST_TEAMS: Int,
            val LIST_UMPIRES: Int
        )
    }

    data class TournamentPointTable(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * With no fields here, Gson reads the SUB_FEATURE object but ignores any keys inside it.
         */
        class SubFeature
    }

    data class TournamentFixture(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        data class SubFeature(
            val CUSTOM: Int,
            val GROUPS: Int,
            val KNOCKOUT: Int
        )
    }

    data class TournamentNotification(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Like the point table's SubFeature, this holds no fields, so Gson ignores any keys in
         * SUB_FEATURE.
         */
        class SubFeature
    }

    data class TournamentLeaderBoard(val IS_VISIBILITY: Int,
                                     val SUB_FEATURE: SubFeature
    ) {
        /**
         * Gson fills these from the JSON keys "4s" and "6s", since Kotlin names cannot start with
         * a digit.
         */
        data class SubFeature(
            @SerializedName("4s") val fours: Int,
            @SerializedName("6s") val sixes: Int,
            val BEST_BATSMAN: Int,
            val BEST_BOWLER: Int,
            val BEST_FIELDER: Int,
            val HIGHEST_SCORERS: Int,
            val MVP: Int
        )
    }

    /**
     * Unannotated property names are the JSON keys, so renaming one stops it from being read.
     */
    data class WcRegistration(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature,
    ) {
        class SubFeature(

        )
    }

    data class TournamentSponsors(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature,
    ) {
        data class SubFeature(
            val ADD_SPONSOR: Int,
            val ADD_SPONSOR_IMAGE: Int,
            val DELETE_SPONSOR: Int,
            val DELETE_SPONSOR_IMAGE: Int,
            val EDIT_SPONSOR: Int,
        )
    }

    data class WagonWheel(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature,
    ) {
        class SubFeature(

        )
    }

    data class Advertisement(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Each section nests its own SubFeature type, so this is Advertisement.SubFeature. It is
         * distinct from BottomMenu.SubFeature and must be referred to qualified outside its
         * section.
         */
        data class SubFeature(
            val FLIPING_SCORECARD: Int,
            val SCORECARD_PAGE: Int
        )
    }

    data class BottomMenu(
        val IS_VISIBILITY: Int,
        val SUB_FEATURE: SubFeature
    ) {
        /**
         * Every flag is a non-null Int, so each key needs a value when the object is built.
         */
        data class SubFeature(
            val ABOUT_CRCIDOST: Int,
            val CREATE_TOURNAMENT: Int,
            val CRICSPACE: Int,
            val CRIC_360: Int,
            val GALLERY: Int,
            val HOME: Int,
            val MATCHES: Int,
            val NEAR_BY_ME: Int,
            val ORGANISER_PROFILE: Int,
            val PLUS_BUTTON: Int,
            val SEARCH: Int,
            val TOURNAMENTS: Int,
            val VIDEO: Int
        )
    }
}
