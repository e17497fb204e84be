/*
 * Lets a thread wait for a preload outcome. Each callback records success or failure in the flag
 * before counting the latch down, so a waiter released by await() sees the flag already set.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Listener for preload Latch
 */
class PreloadLatchListener(
    private val adLoadedSuccessfully: AtomicBoolean,
    private val latch: CountDownLatch
) : IKSdkLoadAdCoreListener {
    override fun onAdLoadFail(error: IKAdError) {
        adLoadedSuccessfully.set(false)
        latch.countDown()
    }

    override fun onAdLoaded() {
        adLoadedSuccessfully.set(true)
        latch.countDown()
    }
}
