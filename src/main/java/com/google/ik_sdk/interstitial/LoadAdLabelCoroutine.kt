package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads an interstitial ad for a single adapter and suspends until the inner callback resumes.
 *
 * - Invokes `loadAd` on the network-specific ad handler of [IKInterController]
 *   based on [IKAdapterDto.adNetwork]; unknown networks are skipped.
 *
 * @param tag Log context tag.
 * @param dto Adapter descriptor.
 * @param count Shared counter passed to the inner callback.
 */
internal suspend fun CoroutineScope.LoadAdLabelCoroutine(
    tag: String, dto: IKAdapterDto, count: AtomicInteger
) {
    // Logged before suspending, so the entry appears whichever network branch runs.
    IKInterController.showLogSdk("loadAdLabel", ProcessAdNetworkLogMessage(tag, dto))

    // Suspends until LoadAdLabelInnerCallback resumes cont, and cancelling the caller cancels this
    // wait.
    suspendCancellableCoroutine<Unit> { cont ->
        val callback = LoadAdLabelInnerCallback(count, cont, tag, dto)
        when (dto.adNetwork) {
            // Here this is the function's CoroutineScope receiver, not the continuation, so
            // handler work runs in the caller's scope.
            AdNetwork.AD_MOB.value -> IKInterController.admob.loadAd(
                coroutineScope = this, adData = dto, callback = callback
            )

            AdNetwork.AD_MANAGER.value -> IKInterController.adGam.loadAd(
                coroutineScope = this, adData = dto, callback = callback
            )

            AdNetwork.AD_IK.value -> IKInterController.adIK?.loadAd(
                coroutineScope = this, adData = dto, callback = callback
            )
        }
    }
}
