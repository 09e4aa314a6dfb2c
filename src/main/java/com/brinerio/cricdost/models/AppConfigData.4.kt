package com.brinerio.cricdost.models

// Nested data holders for match detail, multiple tournament page and my profile
// page, along with their sub-feature records.
data class AppConfigData(
    val COMMENTARY: Commentary,
    val WAGON_WHEEL: WagonWheel
) {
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
}
