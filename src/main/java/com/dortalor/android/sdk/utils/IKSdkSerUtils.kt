package com.dortalor.android.sdk.utils

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.fairbid.IKFairBidHelper
import com.dortalor.android.sdk.mediation.tormera.IKTormeRaHelper
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** Timers and mediation start-up shared by the ad loaders. */
object IKSdkSerUtils {
    /**
     * After timeDelay, emits the elapsed time (0, timeStep, 2 * timeStep, ...) every timeStep
     * while isTimerRunning stays true.
     */
    fun timerFlow(timeStep: Long, timeDelay: Long, isTimerRunning: MutableStateFlow<Boolean>): Flow<Long> = flow {
        delay(timeDelay)
        var elapsed = 0L
        while (isTimerRunning.value) {
            emit(elapsed)
            if (!isTimerRunning.value) break
            delay(timeStep)
            elapsed += timeStep
        }
    }

    /**
     * Calls coroutine with the elapsed time every oneStep until timeOut has passed, then
     * coroutineFail; cancelling the returned job stops both.
     */
    fun startTimer(
        timeOut: Long,
        oneStep: Long,
        scope: CoroutineScope,
        coroutine: suspend (Long) -> Unit,
        coroutineFail: suspend () -> Unit,
    ): Job = scope.launch {
        var elapsed = 0L
        while (elapsed < timeOut) {
            coroutine(elapsed)
            delay(oneStep)
            elapsed += oneStep
        }
        coroutineFail()
    }

    /**
     * Starts the mediation SDK an adapter loads through: Google Mobile Ads for the AdMob and Ad
     * Manager adapters, AppLovin MAX (its SDK key), FairBid and TormeRa with the adapter's app key
     * (each once).
     */
    fun initMediation(adapter: IKAdapterDto) {
        when (adapter.adNetwork) {
            AdNetwork.AD_MOB.value, AdNetwork.AD_MANAGER.value -> IKBaseApplication.context()?.let { MobileAds.initialize(it) }
            AdNetwork.AD_MAX.value -> adapter.appKey?.let(IKApplovinHelper::initialize)
            AdNetwork.AD_FAIR_BID.value -> adapter.appKey?.let(IKFairBidHelper::initialize)
            AdNetwork.TORMERA.value -> adapter.appKey?.let(IKTormeRaHelper::initialize)
        }
    }
}
