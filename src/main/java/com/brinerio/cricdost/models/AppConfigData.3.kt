package com.brinerio.cricdost.models

/**
 * Holds no state; the nested classes are not inner, so each can be built without an AppConfigData
 * instance.
 */
class AppConfigData {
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

}
