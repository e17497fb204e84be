package com.dortalor.android.sdk.ads.model.full_screen.interstital

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.sdk.ads.FullScreenAd2
import com.dortalor.sdk.ads.InterstitialLoadWrapper
import com.dortalor.sdk.ads.valueOrEmpty
import com.dortalor.sdk.ads.valueOrZero

/**
 * Class provide full screen interstitial ad
 *
 * call [load] to start load ad
 * callback set with [setFullScreenAdCallback] called on each event
 */
class DortaLorInterstitialAd {

    /**
     * Every getter and show() reads from this single instance, so repeated loads on the same
     * object share its state.
     */
    private val impl = FullScreenAd2()

    /**
     * Interface definition for a callback to be invoked when an full-screen ad event call
     */
    fun setFullScreenAdCallback(value: DortaLorAdFullScreenCallback?) {
        impl.callback = value
    }

    /**
     * Return full screen callback
     */
    fun getFullScreenAdCallback(): DortaLorAdFullScreenCallback? {
        return impl.callback
    }

    /**
     * Id of ad unit for full screen ad
     */
    fun getAdUnitId(): String {
        // The return type is non-null, so an unset id comes back through valueOrEmpty instead of
        // as null.
        return impl.adId.valueOrEmpty()
    }

    /**
     * Name of the ad network that provided the ad
     */
    fun getNetworkName(): String {
        return impl.network.valueOrEmpty()
    }

    /**
     * Revenue of the ad network that provided the ad
     */
    fun getRevenue(): Double {
        // Non-null Double, so a missing price reaches callers through valueOrZero rather than as
        // null.
        return impl.price.valueOrZero()
    }

    /**
     * Start load ad
     *
     * @param context Any context
     * @param adUnitId Id of ad unit for full screen ad
     * @param callback
     */
    fun load(
        context: Context, adUnitId: String,
        callback: DortaLorAdInterstitialLoadCallback
    ) {
        // A new wrapper is built per load and is handed this public object along with the caller's
        // callback.
        val fullscreenWrapper = InterstitialLoadWrapper(callback, this)
        // The type is fixed to INTERSTITIAL; apart from the wrapper class, this is the only
        // difference from the open-ad load path.
        impl.load(context, adUnitId, DortaLorAdType.INTERSTITIAL, fullscreenWrapper)
    }

    /**
     * Show the ad
     *
     * @param activity Caller activity
     */
    fun show(activity: Activity) {
        impl.show(activity)
    }

}
