/*
 * A Retrofit interface with two suspending calls: postBid posts a plain-text bid body and returns
 * the raw String response, and fetchBaseUrl reads the base URL location.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteBaseUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface BidApi {

    @POST("api/v3/bid")
    @Headers("Content-Type: text/plain")
    suspend fun postBid(
        @Body data: String
    ) : Response<String>

    @GET("api/v3/url-location/location")
    suspend fun fetchBaseUrl() : Response<RemoteBaseUrlResponse>

}
