package com.brinerio.cricdost.models

import com.google.gson.annotations.SerializedName

class AppConfigData {
    /**
     * Bound to the JSON key "DashboardTabs", so renaming this property does not change the wire
     * name.
     */
    @SerializedName("DashboardTabs")
    var dashboardTabs: DashboardTabs? = null
        get() {
            // Runs on every read rather than once on assignment, and also runs when the field is
            // null, so whatever it does is reapplied at each access.
            setAllIntegerValuesToZero(field)
            return field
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
}
