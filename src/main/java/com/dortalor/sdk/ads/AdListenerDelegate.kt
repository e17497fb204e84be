/*
 * Forwards click, close, impression and open events from the SDK listener to whatever listener the
 * AdLoader2 holder has at the moment of each call. Load success and load failure do nothing here.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class AdListenerDelegate(private val holder: AdLoader2): DortaLorAdListener {

    override fun onAdClicked() {
        holder.listener?.onAdClicked()
    }

    override fun onAdClosed() {
        holder.listener?.onAdClosed()
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
    }

    override fun onAdImpression(adId: String) {
        holder.listener?.onAdImpression(adId)
    }

    override fun onAdLoaded() {
    }

    override fun onAdOpened() {
        holder.listener?.onAdOpened()
    }
}
