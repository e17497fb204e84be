/*
 * Runs the first-open splash ad flow. It stops early with an error callback when the first ad is
 * disabled or ads cannot be shown. Otherwise it derives timeouts from the repository's first-ad
 * config and hands control to a timer. The caller's error callback, the result job slot and the
 * optional fallback job sit in shared Ref holders, so SplashCustomCallback,
 * SplashScreenAdCoroutine and the timer callbacks all see the same state. The timer job is stored
 * in resultRef and returned, and every early exit returns null.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.IKSdkOptions
import com.dortalor.android.sdk.SplashCustomCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.local.IKSdkDataStore
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkSerUtils
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

/**
 * Coroutine để hiển thị splash screen ad
 */
class ShowSplashScreenAdCoroutine(
    private val listenerRef: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val activity: Activity,
    private val resultRef: Ref.ObjectRef<Job?>,
    private val listener: IKShowAdListener,
    private val timeout: Long
) {
    suspend operator fun invoke(): Job? {
        // Each early exit fires the pending error callback and then clears it, so other holders of
        // the same ref cannot report a second failure.
        if (IKSdkController.disableFirstAd) {
            listenerRef.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            listenerRef.element = null
            return null
        }
        
        IKSdkController.reloadNetworkState(activity)
        
        if (!IKSdkUtilsCore.canShowAdAsync()) {
            listenerRef.element?.invoke(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            listenerRef.element = null
            return null
        }
        
        IKSdkController.getFirstAdType()
        IkmSdkCoreFunc.SdkF.onHandleFirstAd = true
        IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenStartTimeLog)
        
        val loadListener = InterAdShownAction(listener, resultRef, timeout)
        val loadListenerRef = Ref.ObjectRef<((Int, String) -> Unit)?>().apply {
            element = loadListener
        }
        var showADApplovin: Job? = null
        // When enabled, a separate job shows the splash ad after the configured delay, apart from
        // the timer. Its job goes into a ref so the shared callback can reach it.
        if (IKSdkOptions.mEnableTimeOutShowOpenAd) {
            showADApplovin = IKSdkExt.launchWithSupervisorJob(IKSdkController.mUiScope) {
                delay(IKSdkOptions.mTimeOutShowOpenAd)
                ShowSplashAdAction(listener)()
            }
        }
        val showAdApplovinRef = Ref.ObjectRef<Job?>().apply {
            element = showADApplovin
        }
        val onShowFirstAd = SplashCustomCallback(
            listenerRef = listenerRef,
            loadAdsInterAds = loadListenerRef,
            showADApplovin = showAdApplovinRef,
            resultRef = resultRef,
            listener = listener
        )
        
        val firstAd = IKSdkController.mRepository?.getSDKFirstAd()
        // Each timing value comes from getTimeOut with a config value, a cap and a default.
        // Missing config passes 0, and the extend and reload values are capped by the base
        // timeout.
        var timeOut = IKSdkController.getTimeOut(
            firstAd = firstAd?.timeOut ?: 0L,
            maxTimeOut = MAX_TIME_OFF_SET,
            defaultTimeOut = DEFAULT_TIME_OFF_SET
        )

        val timeOutExtends = IKSdkController.getTimeOut(
            firstAd = firstAd?.timeExtend ?: 0L,
            maxTimeOut = timeOut,
            defaultTimeOut = MAX_TIME_OFF_SET
        )

        val timeReload = IKSdkController.getTimeOut(
            firstAd = firstAd?.timeReload ?: 0L,
            maxTimeOut = timeOut,
            defaultTimeOut = MAX_TIME_OFF_SET
        )
        // Only while the stored flag is still true does the timeout become the larger of base and
        // extend. The flag is then written false, so later runs skip this step.
        if (IKSdkDataStore.getBoolean("first_init_ads_sdk", true)) {
            timeOut = maxOf(timeOut, timeOutExtends)
            IKSdkDataStore.putBoolean("first_init_ads_sdk", false)
        }
        var applyReload = false
        // With first ads available and the handle flag set, the ad is shown directly and no timer
        // starts.
        if (IKSdkController.checkAvailableFirstAds()) {
            if (IkmSdkCoreFunc.HandleEna.onHandleFx) {
                IKSdkController.runningShowFirstAd(activity, onShowFirstAd, true)
                return null
            } else if (!IKSdkController.checkAvailableFirstAds(
                    rewardedAds = true
                )) {
                // Example: a timeout of 10000 ms with a reload time of 5000 ms gives max(5000,
                // 7000) = 7000 ms, and applyReload is passed to the splash coroutine.
                timeOut = maxOf(timeReload, (timeOut * FOCUS_OFFSET_TIME).toLong())
                applyReload = true
            }
        }

        // One fifth of the timeout is the timer step, e.g. 7000 ms gives 1400 ms.
        val oneStep = timeOut / 5

        val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        var duration = 2000L
        // With bidding on, duration is timeOutSoon when that is at least 2000 ms, else 30% of the
        // timeout; e.g. 1000 with a timeout of 8000 gives 2400 ms.
        if (firstAd?.enableBid == true) {
            val timeOutSoon = firstAd?.timeOutSoon ?: 0L
            if (timeOutSoon >= duration) {
                duration = timeOutSoon
            } else {
                duration = (OFF_BID.toDouble() * timeOut).toLong()
            }
        }
        // A configured wait under 4000 ms, or none, yields 70% of the timeout, e.g. 8000 gives
        // 5600 ms.
        val durationWaitingLoading = if ((firstAd?.timeOutWaitLoading ?: 0L) < MIN_WAITING_SHOW) {
            (timeOut.toDouble() * TIME_OUT_WAITING_SHOW).toLong()
        } else {
            firstAd?.timeOutWaitLoading ?: (OFF_BID.toDouble() * timeOut).toLong()
        }
        val isShowAction = AtomicBoolean(false)
        // Suspends until the controller's load completion signal fires, so the timer cannot start
        // earlier.
        IKSdkController.loadCompletionSignal.await()
        val coroutine = SplashScreenAdCoroutine(
            resultRef,
            listenerRef,
            firstAd?.enableBid == true,
            Ref.BooleanRef().apply { element = applyReload },
            duration,
            isShowAction,
            activity,
            onShowFirstAd,
            firstAd,
            durationWaitingLoading
        )
        val coroutineFail: suspend () -> Unit = { runSplashShow(isShowAction, activity, onShowFirstAd) }
        // The timer runs on a fresh main-thread supervisor scope with coroutine::run and
        // runSplashShow as its callbacks. Its job lands in the shared resultRef, where holders of
        // that ref can cancel it.
        resultRef.element = IKSdkSerUtils.startTimer(
            timeOut = timeOut,
            oneStep = oneStep,
            scope = coroutineScope,
            coroutine = coroutine::run,
            coroutineFail = coroutineFail
        )

        return resultRef.element
    }

    /**
     * Timing values in milliseconds, plus fractional multipliers applied to the timeout.
     */
    companion object {
        private const val MAX_TIME_OFF_SET = 12000L
        private const val DEFAULT_TIME_OFF_SET = 8000L
        private const val FOCUS_OFFSET_TIME = 0.7
        private const val TIME_OUT_WAITING_SHOW = 0.7
        private const val MIN_WAITING_SHOW = 4000L
        private const val OFF_BID = 0.3
    }
}
