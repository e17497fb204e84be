/*
 * Builds the Retrofit instance on an OkHttp client with 30-second connect, read and write timeouts
 * and the interceptors held in RetrofitClient's shared list.
 */
package com.dortalor.sdk.ads

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object RetrofitClientProvider : Function0<Retrofit> {


    override operator fun invoke(): Retrofit {
        // Scalars is registered before Gson, and Retrofit tries converter factories in order, so
        // String and primitive bodies go to Scalars and Gson handles the rest.
        val retrofit =
            Retrofit.Builder()
                .baseUrl("https://ads-api.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())

        val httpClient =
            OkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
        httpClient.interceptors()

        RetrofitClient.interceptors.apply {
            // Clearing first means that only what addErrorInterceptor puts in the list is attached
            // to this client, not entries left from earlier invocations.
            clear()
            RetrofitClient.addErrorInterceptor()
            forEach {
                httpClient.addInterceptor(it)
            }
        }

        return retrofit.client(httpClient.build()).build()

    }
}
