/*
 * Handles a failed splash show: it notifies the optional listener, then cancels the job in the
 * shared result ref. Last, it logs and tracks the failure as "show_failed" from the supplied start
 * time.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Coroutine xử lý khi splash show fail
 */
class SplashShowFailCoroutine(
    private val listener: IKShowAdListener?,
    private val error: IKAdError,
    private val resultRef: Ref.ObjectRef<Job?>,
    private val time: Long
) {
    suspend operator fun invoke() {
        listener?.onAdsShowFail(error)
        resultRef.element?.cancel()
        
        // Tracking failed show
        val startTime = IKSdkController.logAdEvent("First Ads fail", time)
        IKSdkController.trackAdEvent("app_start_track", startTime, 0, "show_failed", error = error)
    }
}
