/*
 * Builds a RemoteDortaLorAd for the ad unit, encrypts it and posts it through the Retrofit API.
 * The response is classified as LoadSuccess or LoadError. Every outcome reaches the callback
 * through MediaCacheUtils.launchOnMain with a matching action: EncryptErrorCallback,
 * AdResponseLoader, ReportLoadErrorAction or ReportExceptionAction.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.core.DortaLorAdHolder
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteDortaLorAd
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import kotlinx.coroutines.CoroutineScope

class RequestRemoteAdsJob(
    private val adUnit: String,
    private val callback: DortaLorAdLoadCallback<DortaLorAdResponse>,
) {

    suspend fun run(scope: CoroutineScope) {
        val ad = RemoteDortaLorAd()
        ad.adunit = adUnit
        AdLogger.logDebug("remoteAds : $ad")
        try {
            val encryptedData = DortaLorAdHolder.encryptObject(ad, RemoteDortaLorAd::class.java)
            if (encryptedData == null) {
                MediaCacheUtils.launchOnMain(scope, EncryptErrorCallback(callback))
                // Returns early, so a failed encryption never sends a request.
                return
            }
            val response = RetrofitClient.getOrCreateApi().postBid(encryptedData)
            // This inner catch handles failures while reading the response, giving a LoadError
            // with only a message. The outer catch handles throws from encryption or postBid.
            val result = try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        AdResponseHolder.LoadSuccess(body)
                    } else {
                        // An HTTP success without a body is still treated as a load error.
                        AdResponseHolder.LoadError("Empty body")
                    }
                } else {
                    // For a non-success status, the HTTP status message and code are carried into
                    // the error.
                    AdResponseHolder.LoadError(response.message(), response.code())
                }
            } catch (e: Exception) {
                AdResponseHolder.LoadError(e.message)
            }

            if (result is AdResponseHolder.LoadSuccess) {
                AdLogger.logDebug("requestAds State.Success: " + result.describe())
                MediaCacheUtils.launchOnMain(scope, AdResponseLoader(result, callback))
            } else if (result is AdResponseHolder.LoadError) {
                val code = result.errorCode
                val msg = result.errorMessage
                AdLogger.logDebug("requestAds State.Error $code $msg")
                MediaCacheUtils.launchOnMain(scope, ReportLoadErrorAction(result, callback))
            }
        } catch (err: Throwable) {
            MediaCacheUtils.launchOnMain(scope, ReportExceptionAction(callback, err))
        }
    }
}
