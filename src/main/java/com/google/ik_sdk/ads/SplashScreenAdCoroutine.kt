/*
 * Runs one tick of the splash-screen wait, given the elapsed time, and either shows the first ad,
 * reports an error, or lets waiting continue. State shared across ticks comes in through holders.
 * jobRef is the polling job, cancelled once a final decision is made. callbackRef is a one-shot
 * error callback, cleared after it fires. shownFlag lets only one of the two timed show paths
 * start the ad. Checks run in a fixed order: disabled first ad, ready or timed out, load timeout,
 * offline after timeout, showing not allowed, then an offline fallback.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * timeoutMs bounds the readiness and offline checks. loadTimeoutMs bounds the wait used only when
 * the first-ad config enables timeout-while-loading.
 */
internal class SplashScreenAdCoroutine(val jobRef: Ref.ObjectRef<Job?>, val callbackRef: Ref.ObjectRef<((IKAdError) -> Unit)?>, val preloaded: Boolean, val flagRef: Ref.BooleanRef, val timeoutMs: Long, val shownFlag: AtomicBoolean, val activity: Activity, val callback: IKSdkShowFirstAdListener, val firstAdDto: IKSdkFirstAdDto?, val loadTimeoutMs: Long) {

    /**
     * elapsedTime is compared with both timeouts using strict greater-than, so a tick at exactly
     * 5000 against a timeoutMs of 5000 does not pass.
     */
    suspend fun run(elapsedTime: Long) {
        IKSdkController.showLogSdk("showSplashScreenAd", TickLog(elapsedTime))
        // The job is cancelled before the error is delivered, and nulling the callback stops any
        // later tick from delivering a second error.
        if (IKSdkController.disableFirstAd) {
            jobRef.element?.cancel()
            callbackRef.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            callbackRef.element = null
            IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenDisableLog)
            return
        }
        // Any type other than "open" reads the interstitial loading flag.
        val isLoading = if (IKSdkController.firstAdsType != "open") {
            IKInterController.adFirstLoading
        } else {
            IKAppOpenController.adFirstLoading
        }
        val isLoaded = preloaded || isLoading
        // This value is true only when there is neither an ad load in progress nor a preloaded ad.
        // For example, with preloaded false and isLoading false, isLoaded is false and this is
        // true.
        val isLoadedOrLoadingInter = if (!isLoading) {
            !preloaded
        } else {
            false
        }
        // && binds tighter than ||. The first clause needs elapsedTime past timeoutMs, while the
        // second ignores time and instead needs onHandleFx.
        if (IKSdkController.checkAvailableFirstAds(isLoaded, true, flagRef.element, isLoadedOrLoadingInter) && elapsedTime > timeoutMs || IKSdkController.checkAvailableFirstAds(false, true, flagRef.element, isLoadedOrLoadingInter) && IkmSdkCoreFunc.HandleEna.onHandleFx) {
            IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenRunCheckLog)
            // If another path already set the flag, the code falls through to the later checks
            // instead of returning.
            if (shownFlag.compareAndSet(false, true)) {
                IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck1TrueLog)
                IKSdkController.runningShowFirstAd(activity, callback)
                jobRef.element?.cancel()
                return
            }
        }
        // A null first-ad config or flag counts as disabled. This check also requires that no load
        // is in progress.
        if (firstAdDto?.enableTimeOutWaitLoading == true && !isLoading && IKSdkController.checkAvailableFirstAds(preloaded, true, flagRef.element, true) && elapsedTime > loadTimeoutMs) {
            IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck2Log)
            if (shownFlag.compareAndSet(false, true)) {
                IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck2TrueLog)
                IKSdkController.runningShowFirstAd(activity, callback)
                jobRef.element?.cancel()
                return
            }
        }
        // Reports a network error only after the timeout, when the ad is not available and there
        // is no connection.
        if (!IKSdkController.checkAvailableFirstAds(preloaded || isLoading, true, flagRef.element, !isLoading && !preloaded) && elapsedTime > timeoutMs && !IKSdkUtilsCore.isConnectionAvailableAsync()) {
            callbackRef.element?.invoke(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
            callbackRef.element = null
            IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck3Log)
            jobRef.element?.cancel()
            return
        }
        if (!IKSdkUtilsCore.canShowAdAsync()) {
            callbackRef.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            callbackRef.element = null
            IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenDisableShowLog)
            jobRef.element?.cancel()
            return
        }
        // Unlike the earlier paths, this neither sets shownFlag nor cancels jobRef.
        if (!IKSdkUtilsCore.isConnectionAvailableAsync()) {
            IKSdkController.showLogSdk("showSplashScreenAd", InternetCheckLog)
            IKSdkController.runningShowFirstAd(activity, callback)
        }
    }
}
