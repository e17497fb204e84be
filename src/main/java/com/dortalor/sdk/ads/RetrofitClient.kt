/*
 * Builds Retrofit services for BidApi against a changeable base URL, each backed by a fresh OkHttp
 * client with 30-second timeouts and one error interceptor. Every getRetrofit call reads baseUrl
 * at that moment, so a new URL only reaches services built later. apiService is built once, on
 * first use, while rebuildApi replaces the cached service that getOrCreateApi returns. Converters
 * are tried in order: scalars for plain strings and primitives, then Gson. The error interceptor
 * turns exceptions thrown during a call into built HTTP responses, so callers see status codes
 * instead of exceptions.
 */
package com.dortalor.sdk.ads

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitClient {
    var baseUrl = "https://ads-api.example/"
    var cachedApi: BidApi? = null
    val retrofitLazy = lazy { getRetrofit() }
    val serviceLazy = lazy { getRetrofit().create(BidApi::class.java) }
    val interceptors = ArrayList<Interceptor>()

    val apiService: BidApi
        get() {
            return serviceLazy.value
        }

    // Returns the service stored by rebuildApi, or builds a new one without storing it
    fun getOrCreateApi(): BidApi {
        return cachedApi ?: getRetrofit().create(BidApi::class.java)
    }

    fun rebuildApi() {
        val retrofit = getRetrofit()
        cachedApi = retrofit.create(BidApi::class.java)
    }

    fun getRetrofit(): Retrofit {
        val converterFactory = ScalarsConverterFactory.create()
        val gsonFactory = GsonConverterFactory.create()
        val client = getOkClient()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addConverterFactory(gsonFactory)
            .client(client)
            .build()
    }

    /**
     * Passes the request on; any Exception becomes a built response instead. For example, a
     * SocketTimeoutException gives 408 with the exception text as message and body, an
     * UnknownHostException gives 400, and anything else gives 404.
     */
    fun proceedSafely(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            val newRequest = request.newBuilder().build()
            chain.proceed(newRequest)
        } catch (t: Exception) {
            val message = t.message.orEmpty()
            val code = when (t) {
                is SocketTimeoutException -> 408
                is UnknownHostException, is ConnectionShutdownException -> 400
                is IOException, is IllegalStateException -> 404
                else -> 404
            }
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(message)
                .body("{$t}".toResponseBody(null))
                .build()
        }
    }

    fun addErrorInterceptor() {
        interceptors.add(Interceptor { chain ->
            proceedSafely(chain)
        })
    }

    // Synchronized: the base-URL request and a bid may build clients at the same time, and both
    // rewrite the shared interceptor list.
    @Synchronized
    private fun getOkClient(): OkHttpClient {
        val builder = OkHttpClient()
            .newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        builder.interceptors()
        // Clearing first keeps the list at exactly one interceptor per build; without it every new
        // client would stack another copy.
        interceptors.clear()
        addErrorInterceptor()

        for (i in interceptors) {
            builder.addInterceptor(i)
        }

        return builder.build()
    }
}
