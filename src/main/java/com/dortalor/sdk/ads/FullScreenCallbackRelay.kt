/*
 * Forwards a shown ad's events to the owning FullScreenAd2's callback. On dismissal or a failed
 * show it also resets the owner's ad fields, so a later show fails at its adId check.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback

class FullScreenCallbackRelay(
    private val owner: FullScreenAd2,
) : DortaLorAdFullScreenCallback {
    override fun onAdShowed() {
        owner.callback?.onAdShowed()
    }

    override fun onAdFailedToShow() {
        // The owner's callback is called before it is cleared, since clearing it first would drop
        // this event.
        owner.callback?.onAdFailedToShow()
        owner.adId = null
        owner.price = null
        owner.network = null
        owner.content = null
        owner.callback = null
        owner.impressionTrackers = null
        owner.clickTrackers = null
    }

    override fun onAdImpression(adId: String) {
        owner.callback?.onAdImpression(adId)
    }

    override fun onAdClicked() {
        owner.callback?.onAdClicked()
    }

    override fun onAdDismissed() {
        owner.callback?.onAdDismissed()
        owner.adId = null
        owner.price = null
        owner.network = null
        owner.content = null
        owner.callback = null
        owner.impressionTrackers = null
        owner.clickTrackers = null
    }
}
