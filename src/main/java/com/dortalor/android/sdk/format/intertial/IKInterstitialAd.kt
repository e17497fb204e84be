package com.dortalor.android.sdk.format.intertial

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.google.ik_sdk.interstitial.AttachLifecycleCoroutine

/**
 * The app's interstitial for a placement: load ahead, then show over an activity. Once its
 * lifecycle is destroyed, callbacks stop reaching the screen that asked.
 */
class IKInterstitialAd(lifecycle: Lifecycle? = null) {
    internal var isDestroyed = false

    init {
        lifecycle?.let { attachLifecycle(it) }
    }

    fun attachLifecycle(lifecycle: Lifecycle) {
        IKSdkExt.launchWithSupervisorJob(IKInterController.mUiScope) { AttachLifecycleCoroutine(lifecycle, this@IKInterstitialAd) }
    }

    fun loadAd(adUnitId: String, listener: IKLoadAdListener?) {
        IKInterController.loadAd(adUnitId, object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() {
                if (!isDestroyed) listener?.onAdLoaded()
            }

            override fun onAdLoadFail(error: IKAdError) {
                if (!isDestroyed) listener?.onAdLoadFail(error)
            }
        })
    }

    fun showAd(activity: Activity?, screen: String, listener: IKShowAdListener?, loadingListener: IKLoadingsAdListener? = null) {
        if (activity == null) {
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        IKInterController.showAd(activity, screen, object : IKShowAdListener {
            override fun onAdsShowed() {
                if (!isDestroyed) listener?.onAdsShowed()
            }

            override fun onAdsDismiss() {
                if (!isDestroyed) listener?.onAdsDismiss()
            }

            override fun onAdsShowFail(error: IKAdError) {
                if (!isDestroyed) listener?.onAdsShowFail(error)
            }
        }, loadingListener)
    }

    fun showAd(activity: Activity?, screen: String, onAdShowed: () -> Unit = {}, onAdFailed: (IKAdError) -> Unit = {}) {
        showAd(activity, screen, object : IKShowAdListener {
            override fun onAdsShowed() = onAdShowed()

            override fun onAdsDismiss() {}

            override fun onAdsShowFail(error: IKAdError) = onAdFailed(error)
        })
    }
}
