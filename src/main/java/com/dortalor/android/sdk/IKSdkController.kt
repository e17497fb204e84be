package com.dortalor.android.sdk

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.listener.pub.IKAppOpenAdCallback
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKNativeAdPreloadListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowFirstAdListener
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkExt
import com.google.ik_sdk.ads.ShowFirstAdRunner
import com.google.ik_sdk.ads.ShowSplashScreenAdCoroutine
import com.google.ik_sdk.remote.AppOpenAdShower
import com.google.ik_sdk.remote.ShowInterstitialAd
import com.google.ik_sdk.remote.ShowRewardedAdCoroutine
import com.google.ik_sdk.remote.showInterstitialAdCustom
import com.google.ik_sdk.remote.showAppOpenAdCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * The SDK's public ad controller: the splash ad (app-open or interstitial, as the first-ad
 * settings say), app-open and rewarded ads for a placement, app-open ads on resume in the
 * activities the app enables, native ads preloaded for a screen's widget view.
 */
object IKSdkController : CoreController() {
    /** The placement of the splash (first) ad. */
    const val SPLASH_SCREEN = "start"

    internal var appOpenAdsCallback: IKAppOpenAdCallback? = null
    internal val activitiesEnableShowResumeAd = HashSet<Class<*>>()

    fun setAppOpenAdsCallback(callback: IKAppOpenAdCallback?) {
        appOpenAdsCallback = callback
    }

    fun setEnableShowResumeAds(enable: Boolean) {
        IKSdkOptions.mEnableShowResumeAds = enable
    }

    fun addActivityEnableShowResumeAd(vararg activities: Class<*>) {
        activitiesEnableShowResumeAd.addAll(activities)
    }

    /** Loads the splash ad ahead, in the first-ad format the SDK's settings give. */
    fun loadSplashScreenAd(activity: Activity?, listener: IKLoadAdListener?) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            loadSplashScreenAdCore(listener)
            loadCompletionSignal.complete(Unit)
        }
    }

    /** Loads a native ad for the screen ahead of its widget view, which then shows it at once. */
    fun preloadNativeAd(adUnitId: String, listener: IKLoadAdListener?) {
        IKNativeController.preloadAd(adUnitId, object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() {
                listener?.onAdLoaded()
            }

            override fun onAdLoadFail(error: IKAdError) {
                listener?.onAdLoadFail(error)
            }
        })
    }

    fun preloadNativeAd(screen: String, listener: IKNativeAdPreloadListener?) =
        preloadNativeAd(screen, object : IKLoadAdListener {
            override fun onAdLoaded() {
                listener?.onPreloadSuccess()
            }

            override fun onAdLoadFail(error: IKAdError) {
                listener?.onPreloadFailed(error)
            }
        })

    /** Completed once the splash ad's load has started; the splash show waits for it. */
    val loadCompletionSignal = CompletableDeferred<Unit>()

    /**
     * Shows the splash ad once it is ready, within the first-ad settings' time-out; the job is the
     * wait, which the splash screen may cancel.
     */
    fun showSplashScreenAd(activity: Activity?, listener: IKShowAdListener?): Job {
        val resultRef = Ref.ObjectRef<Job?>()
        val failRef = Ref.ObjectRef<((IKAdError) -> Unit)?>().apply { element = { error: IKAdError -> listener?.onAdsShowFail(error) } }
        val showListener = listener ?: object : IKShowAdListener {
            override fun onAdsDismiss() {}

            override fun onAdsShowFail(error: IKAdError) {}
        }
        return IKSdkExt.launchWithSupervisorJob(mUiScope) {
            if (activity == null) {
                listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return@launchWithSupervisorJob
            }
            ShowSplashScreenAdCoroutine(failRef, activity, resultRef, showListener, System.currentTimeMillis())()?.join()
        }.also { job -> job.invokeOnCompletion { resultRef.element?.cancel() } }
    }

    fun reloadNetworkState(context: Context) = IKSdkOptions.reloadNetworkState(context)

    /** log is the message or a function that makes it when logged. */
    fun showLogSdk(name: String, log: Any?) = IKLogs.d("IKSdkController") { "[$name] ${IKLogs.text(log)}" }

    /** A configured time (firstAd), at most maxTimeOut; defaultTimeOut when none is configured. */
    fun getTimeOut(firstAd: Long, maxTimeOut: Long, defaultTimeOut: Long): Long =
        if (firstAd > 0) firstAd.coerceAtMost(maxTimeOut) else defaultTimeOut

    /** Shows the first ad now: an interstitial when that is the format and one is ready, else app-open. */
    fun runningShowFirstAd(activity: Activity, listener: IKSdkShowFirstAdListener, skipInterAd: Boolean = false) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) { ShowFirstAdRunner(skipInterAd, activity, listener).showFirstAd() }
    }

    fun showInterstitialAdCore(activity: Activity, screen: String, fromCache: Boolean, listener: IKSdkShowFirstAdListener) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) { ShowInterstitialAd(listener, this@IKSdkController, screen, activity, fromCache)() }
    }

    /** Shows an interstitial for the placement on activity (the custom interstitial's screen). */
    fun showInterstitialAdCoreCustom(activity: Activity?, screen: String, listener: IKShowAdListener?, fromCache: Boolean) {
        if (activity == null) listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        else IKSdkExt.launchWithSupervisorJob(mUiScope) { showInterstitialAdCustom(listener, this@IKSdkController, screen, activity, fromCache) }
    }

    suspend fun showAppOpenAdCore(activity: Activity, screen: String, listener: IKSdkShowFirstAdListener) =
        AppOpenAdShower(listener, this, screen, activity).show()

    /** The time since startTime, logged under name. */
    fun logAdEvent(name: String, startTime: Long): Long =
        (System.currentTimeMillis() - startTime).also { time -> showLogSdk("logAdEvent") { "$name time=$time" } }

    fun trackAdEvent(eventName: String, time: Long, priority: Int, status: String, adFormat: String = "", error: IKAdError? = null) {
        IKSdkTrackingHelper.customizeTracking(
            eventName, "time" to time.toString(), "priority" to priority.toString(), "status" to status,
            "ad_format" to adFormat, "error_code" to error?.code?.toString()
        )
    }

    /** Shows an app-open ad for a placement that the open config enables. */
    fun showAppOpenAd(activity: Activity, screen: String, listener: IKShowAdListener?) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) { showAppOpenAdCoroutine(listener, this@IKSdkController, screen, activity) }
    }

    /** Shows a rewarded ad for a placement that the reward config enables. */
    fun showRewardedAd(activity: Activity, screen: String, listener: IKShowRewardAdListener?, loadingListener: IKLoadingsAdListener?) {
        IKSdkExt.launchWithSupervisorJob(mUiScope) { ShowRewardedAdCoroutine(listener, this@IKSdkController, screen, loadingListener, activity).run() }
    }
}
