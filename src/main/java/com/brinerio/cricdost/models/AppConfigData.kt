package com.brinerio.cricdost.models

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
)
