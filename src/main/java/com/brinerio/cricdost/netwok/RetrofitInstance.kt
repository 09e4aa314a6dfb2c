/*
 * Builds the shared Retrofit client and ApiService once, on first use. Both properties are lazy,
 * so retrofitApiCall can be declared before networkCall without reading it uninitialised. Kotlin's
 * default lazy is synchronized, giving one instance across threads.
 */
package com.brinerio.cricdost.netwok

import com.brinerio.cricdost.utils.AppConfigs
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitInstance {

    companion object {

        val retrofitApiCall:ApiService by lazy {
           networkCall.create(ApiService::class.java)
        }


        /**
         * Retrofit rejects a base URL that lacks a trailing "/", and the "." paths resolve against
         * it.
         */
        private val networkCall:Retrofit by lazy {

            // Request and response logging is off
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

            // Reads may wait 120 seconds, twice the 60-second connect limit.
            val client =
                OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .readTimeout(120,TimeUnit.SECONDS)
                    .connectTimeout(60,TimeUnit.SECONDS)
                    .build()
            Retrofit.Builder()
                .baseUrl(
                    AppConfigs.APIEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
        }

    }
}
