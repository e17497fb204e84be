/*
 * Forwards ad listener events from a DortaLorAdActivity to the callback and tracker URL lists in
 * its adData; load, failure and close events do nothing.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

internal class AdListenerDelegate2(private val activity: DortaLorAdActivity) : DortaLorAdListener {
    override fun onAdLoaded() {}

    override fun onAdFailedToLoad(error: DortaLorAdError) {}

    override fun onAdImpression(adId: String) {
        activity.adData?.callback?.onAdImpression(adId)
    }

    override fun onAdClicked() {
        activity.adData?.callback?.onAdClicked()
        // If adData or a tracker list is null, the safe calls stop the chain and nothing is
        // fetched.
        activity.adData?.clickTracker?.forEach { AppScope.fetchUrlInBackground(it) }
    }

    override fun onAdOpened() {
        // Impression tracker URLs are fetched when the ad opens, while onAdImpression only
        // notifies the callback.
        activity.adData?.impressionTracker?.forEach { AppScope.fetchUrlInBackground(it) }
    }

    override fun onAdClosed() {}

}
