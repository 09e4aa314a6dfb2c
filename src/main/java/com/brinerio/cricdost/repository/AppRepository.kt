/*
 * Sends API requests through the shared Retrofit service and returns the raw Response objects. The
 * suspend methods pass a string field map, or multipart bodies together with one or several image
 * parts, to the service. scoreSynApi builds a fixed field map and makes a blocking call instead.
 * Every map passes through getRequestMap or getRequestBody, which return the caller's own map
 * typed as mutable.
 */
package com.brinerio.cricdost.repository

import android.util.Log
import com.google.gson.JsonObject
import com.brinerio.cricdost.netwok.RetrofitInstance
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class AppRepository {

    suspend fun makeRequest(requestMap: Map<String, String>): Response<JsonObject> {
        return RetrofitInstance.retrofitApiCall.retrofitApiCall(getRequestMap(requestMap))
    }

    suspend fun makeRequestWithImage(
        image: MultipartBody.Part,
        requestMap: Map<String, RequestBody>
    ): Response<JsonObject> {
        return RetrofitInstance.retrofitApiCall.imageUploadCall(image, getRequestBody(requestMap))
    }

    /**
     * Overload for uploading several image parts in one request.
     */
    suspend fun makeRequestWithImage(
        imageList: List<MultipartBody.Part>,
        requestMap: Map<String, RequestBody>
    ): Response<JsonObject> {
        return RetrofitInstance.retrofitApiCall.imageUploadCall(imageList, getRequestBody(requestMap))
    }

    /* Synchronous API call; returns null when the request fails with an IOException */
    fun scoreSynApi(mod: String, actionType: String, subAction: String): Response<JsonObject>? {
        // The fixed fields sit alongside the three caller-supplied values, so every synchronous
        // call sends the same seven keys.
        val requestMap = mapOf(
            "app" to "CricDost",
            "subMod" to "",
            "otherAction" to "",
            "appSession" to "",
            "mod" to mod,
            "actionType" to actionType,
            "subAction" to subAction
        )
        var response: Response<JsonObject>? = null

        try {
            // execute() blocks the calling thread, so Android requires this call to run off the
            // main thread; if doApi returns null, response stays null.
            response = RetrofitInstance.retrofitApiCall.doApi(getRequestMap(requestMap))?.execute()
        } catch (e: IOException) {
            // The log tag is the action type, so failures can be grouped by action.
            Log.e(actionType, "" + e.message)
        }
        return response
    }

    /**
     * This is a cast, not a copy, so the map handed back is the caller's own instance.
     */
    private fun getRequestMap(requestMap: Map<String, String>): MutableMap<String, String> {
        val requestBody = requestMap as MutableMap<String, String>
        if ("".isNotEmpty()) {
            requestBody["appId"] = ""
        }
        return requestBody
    }

    private fun getRequestBody(requestMap: Map<String, RequestBody>): MutableMap<String, RequestBody> {
        val requestBody = requestMap as MutableMap<String, RequestBody>
        if ("".isNotEmpty()) {
            requestBody["appId"] = "".toRequestBody(MultipartBody.FORM)
        }
        return requestBody
    }
}
