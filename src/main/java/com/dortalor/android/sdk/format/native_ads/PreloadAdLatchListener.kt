/*
 * Reports a preload result through a latch and a flag shared with the waiting caller. Success sets
 * the flag before counting down, so a thread released by the latch sees it, while failure only
 * counts down.
 */
package com.dortalor.android.sdk.format.native_ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class PreloadAdLatchListener(
    private val adLoadedSuccessfully: AtomicBoolean,
    private val latch: CountDownLatch
) : IKSdkLoadAdCoreListener {
    override fun onAdLoaded() {
        adLoadedSuccessfully.set(true)
        latch.countDown()
    }

    override fun onAdLoadFail(error: IKAdError) {
        latch.countDown()
    }
}
