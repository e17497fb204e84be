package com.dortalor.android.sdk.format.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/** One adapter's preload result: sets the shared flag, then counts the shared latch down. */
class PreloadAdCallback(
    private val hasHigherPriorityAdLoaded: AtomicBoolean,
    private val loadAdLatch: CountDownLatch
) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        hasHigherPriorityAdLoaded.set(true)
        loadAdLatch.countDown()
    }

    override fun onAdLoadFail(error: IKAdError) {
        loadAdLatch.countDown()
    }
}
