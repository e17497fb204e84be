/*
 * Turns a load listener's outcome into a Boolean on result; CompletableDeferred.complete ignores
 * every call after the first, so only the first outcome counts.
 */
package com.dortalor.android.sdk.format.base

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import kotlinx.coroutines.CompletableDeferred

/** Completes result with whether the load filled. */
class StartLoadAdsSequentiallyCallback(private val result: CompletableDeferred<Boolean>) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        result.complete(true)
    }

    override fun onAdLoadFail(error: IKAdError) {
        result.complete(false)
    }
}
