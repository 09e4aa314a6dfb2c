package com.brinerio.cricdost.utils

import com.brinerio.cricdost.scorer.BuildConfig

class AppConfigs {
    companion object {
        private const val liveEndPoint: String = "https://api.scoreapp.example/"
        private const val devEndPoint: String = "https://dev-api.scoreapp.example/"
        private const val preProdEndPoint: String = "https://pre-prod-api.scoreapp.example/"
        private const val localEndPoint: String = "http://192.168.10.2/git/php/"

        const val appId: String = ""

        /**
         * Only the "debug" build type reaches the dev server; every other build type gets the live
         * endpoint. A run on this machine (tests, the README's start) sets the system property
         * cricdost.apiEndpoint to point the app at the backend stand-in instead.
         */
        val APIEndpoint: String
            get() = System.getProperty("cricdost.apiEndpoint") ?: if ("debug" == BuildConfig.BUILD_TYPE)
                devEndPoint
            else
                liveEndPoint

        /**
         * Same build-type rule as the API endpoint, on port 8085, and the same kind of local
         * setting: cricdost.socketEndpoint.
         */
        val socketEndpoint: String
            get() = System.getProperty("cricdost.socketEndpoint") ?: if ("debug" == BuildConfig.BUILD_TYPE)
                "https://dev-api.scoreapp.example:8085"
            else
                "https://api.scoreapp.example:8085"

        /**
         * Google's Places web service; a run on this machine points it at the backend stand-in
         * with the system property cricdost.placesEndpoint.
         */
        val placesEndpoint: String
            get() = System.getProperty("cricdost.placesEndpoint") ?: "https://maps.googleapis.com/maps/api/place/"

        const val appType: String = "Scorer"
    }

}
