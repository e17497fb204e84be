/*
 * The app-facing handle for rewarded ads on one screen. loadAd stores the caller's listener by
 * placement and asks IKRewardedController to load, passing each result to a coroutine on the
 * controller's UI scope. showAd goes through IKSdkController.showRewardedAd with a wrapper that
 * checks isDestroyed before every callback. RewardAdLifecycleObserver sets that flag and empties
 * loadAdListener when a lifecycle is destroyed.
 */
package com.dortalor.android.sdk.format.rewarded

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.google.ik_sdk.reward.AttachLifecycleCoroutine
import com.google.ik_sdk.reward.NotifyLoadFailedCoroutine
import com.google.ik_sdk.reward.NotifyLoadedCoroutine
import java.lang.ref.WeakReference

/**
 * The app's rewarded ad for a placement: load ahead, then show over an activity; the listener
 * hears the reward once it is earned. Once its lifecycle is destroyed, callbacks stop reaching the
 * screen that asked.
 */
class IKRewardAd(lifecycle: Lifecycle? = null) {
    /**
     * RewardAdLifecycleObserver sets this from the lifecycle's onDestroy. Once it is true,
     * showAd's wrapper stops passing events on. It is internal so that observer, in the same
     * module, can write it.
     */
    internal var isDestroyed = false

    /** The pending load's listener of each placement, held weakly. */
    val loadAdListener = HashMap<String, WeakReference<IKLoadAdListener>>()

    init {
        lifecycle?.let { attachLifecycle(it) }
    }

    fun attachLifecycle(lifecycle: Lifecycle) {
        IKSdkExt.launchWithSupervisorJob(IKRewardedController.mUiScope) { AttachLifecycleCoroutine(lifecycle, this@IKRewardAd)() }
    }

    fun loadAd(screen: String, listener: IKLoadAdListener?) {
        // A new listener replaces any earlier one for the same screen, and a null listener leaves
        // the old entry in place. The weak reference keeps the map from holding a destroyed
        // screen's listener alive.
        listener?.let { loadAdListener[screen] = WeakReference(it) }
        // The caller's listener is never called directly from here; both outcomes go through the
        // Notify coroutines, which get this object and the screen.
        IKRewardedController.loadAd(screen, object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() {
                IKSdkExt.launchWithSupervisorJob(IKRewardedController.mUiScope) { NotifyLoadedCoroutine(this@IKRewardAd, screen)() }
            }

            override fun onAdLoadFail(error: IKAdError) {
                IKSdkExt.launchWithSupervisorJob(IKRewardedController.mUiScope) {
                    NotifyLoadFailedCoroutine(this@IKRewardAd, screen, error)()
                }
            }
        })
    }

    fun showAd(activity: Activity?, screen: String, listener: IKShowRewardAdListener?, loadingListener: IKLoadingsAdListener? = null) {
        // Nothing can be shown without an activity, so this fails at once with CONTEXT_NOT_VALID
        // and never reaches the controller.
        if (activity == null) {
            listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // Each callback reads isDestroyed when it fires, not when showAd is called, so an event
        // arriving after the screen is destroyed is dropped. loadingListener is passed on
        // unwrapped.
        IKSdkController.showRewardedAd(activity, screen, object : IKShowRewardAdListener {
            override fun onAdsShowed() {
                if (!isDestroyed) listener?.onAdsShowed()
            }

            override fun onAdsRewarded() {
                if (!isDestroyed) listener?.onAdsRewarded()
            }

            override fun onAdsDismiss() {
                if (!isDestroyed) listener?.onAdsDismiss()
            }

            override fun onAdsShowFail(error: IKAdError) {
                if (!isDestroyed) listener?.onAdsShowFail(error)
            }
        }, loadingListener)
    }
}
