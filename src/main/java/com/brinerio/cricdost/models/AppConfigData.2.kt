package com.brinerio.cricdost.models

/**
 * All properties are private, so code outside this class cannot read them through getters. equals,
 * hashCode, toString and copy still cover every one of them.
 */
data class AppConfigData(
    private val ADVERTISMENT: Advertisement,
    private val BOTTOM_MENU: BottomMenu,
    private val COMMENTARY: Commentary,
    private val CRICSPACE: CricSpace,
    private val GALLERY_PAGE: GalleryPage,
    private val MATCH_DETAIL: MatchDetail,
    private val MULTIPLE_TOURNAMENT_PAGE: MultipleTournamentPage,
    private val MY_PROFILE_PAGE: MyProfilePage,
    private val NOTIFICATION: Notification,
    private val ORGANISER_PROFILE_PAGE: OrganiserProfilePage,
    private val PAYMENT_FEATURE: PaymentFeature,
    private val PLAYER_ADDRESS: PlayerAddress,
    private val PLUS_BUTTON_LIST: PlusButtonList,
    private val POWERED_BY: PoweredBy,
    private val SCORE_BOARD_MENU: ScoreBoardMenu,
    private val SEARCH_PAGE: SearchPage,
    private val SIDE_MENU: SideMenu,
    private val SPLASH_SECONDARY_LOGO: SplashSecondaryLogo,
    private val TEAM_ADDRESS: TeamAddress,
    private val TOURNAMENT_ABOUT: TournamentAbout,
    private val TOURNAMENT_DETAIL: TournamentDetail,
    private val TOURNAMENT_FIXTURES: TournamentFixture,
    private val TOURNAMENT_HOME: TournamentHome,
    private val TOURNAMENT_LEADERBOARD: TournamentLeaderBoard,
    private val TOURNAMENT_NOTIFICATION: TournamentNotification,
    private val TOURNAMENT_POINTS_TABLE: TournamentPointTable,
    private val TOURNAMENT_SPONSORS: TournamentSponsors,
    private val WAGON_WHEEL: WagonWheel,
    private val WC_REGISTRATION: WcRegistration
) {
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
