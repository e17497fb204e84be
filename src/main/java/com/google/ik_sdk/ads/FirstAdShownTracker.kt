/*
 * Reacts to the first ad appearing by notifying the listener, stopping the pending job and
 * recording an app-start event.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal suspend fun trackFirstAdShown(
    listener: IKShowAdListener?,
    jobRef: Ref.ObjectRef<Job?>,
    startTime: Long,
    index: Int,
    source: String
) {
    listener?.onAdsShowed()
    // The reference may hold no job, in which case cancelling is skipped.
    jobRef.element?.cancel()
    val logAdEvent = IKSdkController.logAdEvent("First Ads showed", startTime)
    IKSdkController.trackAdEvent("app_start_track", logAdEvent, index, "showed", source)
}
