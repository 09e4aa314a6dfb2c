/*
 * Declares the Retrofit endpoints. Every call POSTs to ".", the base URL itself, so the form
 * fields alone select the server action.
 */
package com.brinerio.cricdost.netwok

import com.google.gson.JsonObject
import com.brinerio.cricdost.utils.Utils

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ApiService {

    /**
     * A suspend variant that returns the raw response, which callers must check for success
     * themselves.
     */
    @FormUrlEncoded
    @POST(".")
    suspend fun retrofitApiCall(@FieldMap params: Map<String,String>): Response<JsonObject>

    /**
     * Returns a Call that the caller must enqueue or execute itself.
     */
    @FormUrlEncoded
    @POST(".")
    fun doApi(@FieldMap params:MutableMap<String,String>): Call<JsonObject>

    /**
     * The mod and actionType fields have fixed defaults, and only subAction must be supplied.
     */
    @FormUrlEncoded
    @POST(".")
    suspend fun loginApi(@Field("mod") mod:String="AA", @Field("actionType") actionType:String="user-verification", @Field("subAction") subAction: String,
                         @FieldMap params:MutableMap<String,String>?= Utils.getApiParams()): Call<JsonObject>?

    @Multipart
    @POST(".")
    suspend fun imageUploadCall(@Part image: MultipartBody.Part,@PartMap params:MutableMap<String,RequestBody>):Response<JsonObject>

    /**
     * Overload of the single-part upload that sends several file parts in one request.
     */
    @Multipart
    @POST(".")
    suspend fun imageUploadCall(@Part image: List<MultipartBody.Part>,@PartMap params:MutableMap<String,RequestBody>):Response<JsonObject>
}
