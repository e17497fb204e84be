/*
 * Wraps IKInterController for one screen: loads and shows go to the controller. Results are passed
 * on only while isDestroyed is false; IKInterstitialAdAttachLifecycleObserver sets that flag when
 * the lifecycle is destroyed. A lifecycle can be given to the constructor or later to
 * attachLifecycle.
 */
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
import com.google.ik_sdk.interstitial.AdLoadedNotifier
import com.google.ik_sdk.interstitial.AttachLifecycleCoroutine
import com.google.ik_sdk.interstitial.NotifyLoadFailCoroutine
import java.lang.ref.WeakReference

/**
 * The app's interstitial for a placement: load ahead, then show over an activity. Once its
 * lifecycle is destroyed, callbacks stop reaching the screen that asked.
 */
class IKInterstitialAd(lifecycle: Lifecycle? = null) {
    /**
     * Each callback below reads this when its result arrives, not when the request was made.
     */
    internal var isDestroyed = false

    init {
        lifecycle?.let { attachLifecycle(it) }
    }

    fun attachLifecycle(lifecycle: Lifecycle) {
        IKSdkExt.launchWithSupervisorJob(IKInterController.mUiScope) { AttachLifecycleCoroutine(lifecycle, this@IKInterstitialAd) }
    }

    fun loadAd(adUnitId: String, listener: IKLoadAdListener?) {
        // Keyed by unit id and held weakly, so a later load of the same id replaces the entry and
        // the screen's listener is not kept alive; a null listener leaves any earlier entry in
        // place.
        listener?.let { loadAdListener[adUnitId] = WeakReference(it) }
        IKInterController.loadAd(adUnitId, object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() {
                if (!isDestroyed) AdLoadedNotifier(this@IKInterstitialAd, adUnitId)
            }

            override fun onAdLoadFail(error: IKAdError) {
                // A failure is forwarded through a coroutine in the controller's UI scope, while a
                // success goes to AdLoadedNotifier directly.
                if (!isDestroyed) IKSdkExt.launchWithSupervisorJob(IKInterController.mUiScope) { NotifyLoadFailCoroutine(this@IKInterstitialAd, adUnitId, error) }
            }
        })
    }

    fun showAd(activity: Activity?, screen: String, listener: IKShowAdListener?, loadingListener: IKLoadingsAdListener? = null) {
        // A null activity fails at once with CONTEXT_NOT_VALID, before the controller is reached
        // and without checking isDestroyed.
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

    /**
     * In this lambda form a dismissal is ignored; only show success and failure reach the caller.
     */
    fun showAd(activity: Activity?, screen: String, onAdShowed: () -> Unit = {}, onAdFailed: (IKAdError) -> Unit = {}) {
        showAd(activity, screen, object : IKShowAdListener {
            override fun onAdsShowed() = onAdShowed()

            override fun onAdsDismiss() {}

            override fun onAdsShowFail(error: IKAdError) = onAdFailed(error)
        })
    }

    /** The pending load's listener of each placement, held weakly. */
    val loadAdListener = HashMap<String, WeakReference<IKLoadAdListener>>()
}
