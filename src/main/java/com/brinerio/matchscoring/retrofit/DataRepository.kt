/*
 * Provides one lazily created client for the score-sync API. The constructor builds Retrofit once
 * from AppConfigs.APIEndpoint with Gson conversion. scoreSynApi merges fixed fields and the
 * session token with the caller's mod, actionType and subAction, then blocks on the POST. Because
 * of this, callers must run it off the Android main thread.
 */
package com.brinerio.matchscoring.retrofit

import android.util.Log

import com.google.gson.JsonObject
import com.brinerio.cricdost.utils.AppConfigs
import com.brinerio.matchscoring.utils.CommonConstants

import java.io.IOException
import java.util.HashMap

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DataRepository private constructor() {
    private val apiService: ApiService

    init {
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfigs.APIEndpoint)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        this.apiService = retrofit.create(ApiService::class.java)
    }

    // Runs the sync request synchronously; returns null on network failure
    fun scoreSynApi(mod: String, actionType: String, subAction: String): Response<JsonObject>? {
        // Each call sends the same fixed keys, and only mod, actionType and subAction vary per
        // call.
        val map: MutableMap<String, String> = HashMap()
        map["app"] = "CricDost"
        map["subMod"] = ""
        map["otherAction"] = ""
        // The token is read at call time, so a session refreshed after startup is picked up.
        map["appSession"] = CommonConstants.APP_LOGIN_SESSION_TOKEN
        map["mod"] = mod
        map["actionType"] = actionType
        map["subAction"] = subAction
        var response: Response<JsonObject>? = null
        try {
            val call: Call<JsonObject>? = this.apiService.doApi1(map)
            if (call != null) {
                // execute() blocks the thread and returns a Response even for HTTP error codes, so
                // callers should check isSuccessful before using body().
                response = call.execute()
            }
        } catch (e: IOException) {
            Log.e(actionType, "" + e.message)
            response = null
        }
        return response
    }

    companion object {
        private var sInstance: DataRepository? = null

        /**
         * Uses double-checked locking: the outer check skips the lock once the instance exists,
         * and the inner check stops two threads that both saw null from each constructing one.
         */
        val instance: DataRepository?
            get() {
                if (sInstance == null) {
                    synchronized(DataRepository::class.java) {
                        if (sInstance == null) {
                            sInstance = DataRepository()
                        }
                    }
                }
                return sInstance
            }
    }
}
