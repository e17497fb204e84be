/*
 * Loads every prioritised ad unit that has no ad of the same priority already in the base ad's
 * list, highest priority first, through the base ad's loadCoreAd. Each load gets a
 * ParallelLoadCallback sharing totalCounter and the number of queued units, so the callbacks can
 * track results across the batch.
 */
package com.google.ik_sdk.loader

import android.content.Context

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore

/**
 * Load các adUnitDto “FP” chưa có trong mListAd (theo adPriority giảm dần), tuân thủ concurrency limit.
 */
class ParallelAdFetcher(
    private val adUnits: List<IKAdUnitDto>,
    private val baseAd: IKSdkBaseAd<*>,
    private val failListener: IKSdkLoadAdCoreListener,
    private val maxConcurrency: Int,
    private val coroutineScope: CoroutineScope,
    private val appContext: Context,
    private val placement: String,
    private val timeout: Int,
    private val totalCounter: Ref.IntRef,
) {
    suspend fun fetch() {
        // Units with null adPriority are dropped; e.g. priorities 1, 5, 3 become 5, 3, 1.
        val sortedFp = adUnits
            .filter { it.adPriority != null }
            .sortedByDescending { it.adPriority }

        // A unit is skipped when findAd, given the list and its mutex, finds a loaded ad matching
        // its priority.
        val fpList = sortedFp.filter { unit ->
            val existing = baseAd.findAd(
                baseAd.mListAd,
                baseAd.mutexListAd,
                AdPriorityMatcher(unit)
            )
            existing == null
        }

        val totalFp = fpList.size
        if (fpList.isEmpty()) {
            baseAd.showLogD("FP empty")
            failListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }

        // A non-positive limit falls back to 10 permits; e.g. 0 gives 10, 3 gives 3.
        val concurrency = if (maxConcurrency > 0) maxConcurrency else 10
        val semaphore = Semaphore(concurrency)

        for (unit in fpList) {
            // Each permit is held only while its loadCoreAd call runs, and the finally block
            // returns it even if the call throws.
            semaphore.acquire()
            try {
                baseAd.loadCoreAd(
                    coroutineScope,
                    appContext,
                    unit,
                    placement,
                    timeout,
                    false,
                    ParallelLoadCallback(
                        totalCounter,
                        totalFp,
                        baseAd,
                        failListener,
                        unit,
                        coroutineScope,
                    )
                )
            } finally {
                semaphore.release()
            }
        }
    }
}
