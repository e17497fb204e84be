package com.dortalor.android.sdk.activity

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import kotlinx.coroutines.CompletableDeferred

/** A load's outcome into deferred: true once an ad loaded, false when none did. */
class LoadAdResult(private val deferred: CompletableDeferred<Any?>) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        deferred.complete(true)
    }

    override fun onAdLoadFail(error: IKAdError) {
        deferred.complete(false)
    }
}
