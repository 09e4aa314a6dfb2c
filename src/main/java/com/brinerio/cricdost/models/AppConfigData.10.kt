package com.brinerio.cricdost.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without running the constructor, so a key missing from the JSON leaves a
 * non-null property null.
 */
data class AppConfigData(
    @SerializedName("WC_REGISTRATION") val wCREGISTRATION: WcRegistration,
    @SerializedName("TOURNAMENT_SPONSORS") val tOURNAMENTSPONSORS: TournamentSponsors,
    @SerializedName("WAGON_WHEEL") val wAGONWHEEL: WagonWheel,
) {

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
}
