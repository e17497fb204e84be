/*
 * Runs one adapter entry's load attempt in a coroutine: it picks the controller's ad object for
 * the entry's network and starts its loadAd while holding a permit of the shared semaphore, so the
 * number of permits bounds how many loadAd calls are in progress at once. The latch is counted
 * down here on each early exit, and otherwise it is handed, together with the AtomicBoolean, to
 * the callback passed to loadAd.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.format.base.`IKSdkBaseAdController$loadAdParallel$adLoadingJobs$1$1$1$1$1`
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

// Loads one adapter's ad under the semaphore; the latch is counted down when nothing gets loaded
internal class LoadAdParallelAction(
    private val adapterDto: IKAdapterDto,
    private val adController: IKSdkBaseAdController,
    private val latch: CountDownLatch,
    private val loadSemaphore: Semaphore,
    private val loadScope: CoroutineScope,
    private val loadedFlag: AtomicBoolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val adNetwork = adapterDto.adNetwork
        // Networks outside these five have no ad object on the controller, so they give up their
        // latch count at once; without it, anything awaiting the latch would wait for a count that
        // never arrives.
        if (adNetwork != AdNetwork.AD_MOB.value &&
            adNetwork != AdNetwork.AD_MAX.value &&
            adNetwork != AdNetwork.AD_MANAGER.value &&
            adNetwork != AdNetwork.AD_IK.value &&
            adNetwork != AdNetwork.AD_FAIR_BID.value
        ) {
            latch.countDown()
            return
        }
        // A null enablePreload counts as disabled, because only an explicit true gets past this
        // check.
        if (adapterDto.enablePreload != true) {
            latch.countDown()
            return
        }
        // The else branch cannot be reached after the check above, but a controller field that is
        // null for the chosen network still leaves ad as null.
        val ad: IKSdkBaseAd<*>? = when (adapterDto.adNetwork) {
            AdNetwork.AD_MOB.value -> adController.admob
            AdNetwork.AD_MAX.value -> adController.adMax
            AdNetwork.AD_MANAGER.value -> adController.adGam
            AdNetwork.AD_FAIR_BID.value -> adController.adFairBid
            AdNetwork.AD_IK.value -> adController.adIK
            else -> null
        }
        // loaded becomes Unit once the ad object exists and loadAd has returned, and stays null
        // when the controller has no object for that network; only the null case counts the latch
        // down here.
        val loaded = ad?.let { baseAd ->
            loadSemaphore.withPermit {
                baseAd.loadAd(
                    loadScope,
                    adapterDto,
                    `IKSdkBaseAdController$loadAdParallel$adLoadingJobs$1$1$1$1$1`(loadedFlag, latch)
                )
            }
            Unit
        }
        if (loaded == null) {
            latch.countDown()
        }
    }
}
