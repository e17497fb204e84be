/*
 * Handles the result of one adapter's load within loadAdLabel. Every successful load adds one to
 * the shared count, and either result resumes the waiting coroutine through cont if it is still
 * active.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** One adapter's load in loadAdLabel: a fill is counted in count, and either result ends the wait (cont) once. */
internal class LoadAdLabelInnerCallback(
    private val count: AtomicInteger,
    private val cont: CancellableContinuation<Unit>,
    private val tag: String,
    private val dto: IKAdapterDto,
) : IKSdkLoadAdCoreListener {
    /**
     * Only a successful load is counted; a failure leaves count as it is.
     */
    override fun onAdLoaded() {
        count.incrementAndGet()
        IKInterController.showLogSdk("loadAdLabel", ProcessAdLoadedLogMessage(tag, dto))
        // Resuming a continuation twice throws, and a cancelled one is no longer active, so the
        // isActive check keeps this to one resume at most.
        if (cont.isActive) cont.resume(Unit)
    }

    override fun onAdLoadFail(error: IKAdError) {
        IKInterController.showLogSdk("loadAdLabel", ProcessAdLoadFailLogMessage(tag, dto, error))
        if (cont.isActive) cont.resume(Unit)
    }
}
