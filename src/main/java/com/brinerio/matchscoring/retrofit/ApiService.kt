/*
 * Declares a single form-encoded POST to the base URL itself, taking every parameter as a field
 * map and returning the raw JSON.
 */
package com.brinerio.matchscoring.retrofit

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST(".")
    fun doApi1(@FieldMap body: Map<String, String>): Call<JsonObject>?
}
