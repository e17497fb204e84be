/*
 * OkHttp interceptor that fails each request with NoConnectionException when the monitor reports
 * no current network; otherwise it passes the request on down the chain unchanged.
 */
package io.tormera.sdk

import okhttp3.Interceptor
import okhttp3.Response

internal class NetworkConnectivityInterceptor(private val networkMonitor: NetworkMonitor) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (networkMonitor.currentNetwork() == null) {
            throw NetworkException.NoConnectionException("No internet connection")
        }
        return chain.proceed(request)
    }
}
