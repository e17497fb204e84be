package com.dortalor.android.sdk

import android.app.Activity
import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.pub.IKAppOpenAdCallback
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKNativeAdPreloadListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.google.ik_sdk.remote.ShowRewardedAdCoroutine
import com.google.ik_sdk.remote.showAppOpenAdCoroutine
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
            getFirstAdType()
            val callback = object : IKSdkLoadAdCoreListener {
                override fun onAdLoaded() {
                    listener?.onAdLoaded()
                }

                override fun onAdLoadFail(error: IKAdError) {
                    listener?.onAdLoadFail(error)
                }
            }
            when (firstAdsType) {
                IKAdFormat.INTER.value -> IKInterController.loadAd(SPLASH_SCREEN, callback)
                IKAdFormat.OPEN.value -> IKAppOpenController.loadFirstAds(callback)
                else -> callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            }
        }
    }

    /** Loads a native ad for the screen ahead of its widget view, which then shows it at once. */
    fun preloadNativeAd(adUnitId: String, listener: IKLoadAdListener?) {
        IKNativeController.loadAd(adUnitId, object : IKSdkLoadAdCoreListener {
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

    /** Shows the splash ad; the job is the wait, which the splash screen may cancel. */
    fun showSplashScreenAd(activity: Activity?, listener: IKShowAdListener?): Job =
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            getFirstAdType()
            when {
                activity == null -> listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                firstAdsType == IKAdFormat.INTER.value -> IKInterController.showAd(activity, SPLASH_SCREEN, listener)
                firstAdsType == IKAdFormat.OPEN.value -> showAppOpenAdCoroutine(listener, this@IKSdkController, SPLASH_SCREEN, activity)
                else -> listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            }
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
