package com.google.ik_sdk.reward

import com.dortalor.android.sdk.format.rewarded.IKRewardAd

class NotifyLoadedCoroutine(val ad: IKRewardAd, val adId: String) {
    // Reports the load to the listener if it is still alive, then unregisters it.
    suspend operator fun invoke() {
        ad.loadAdListener.get(adId)
            ?.get()?.onAdLoaded()
        // The entry is removed every time, so a second call for the same adId notifies nobody.
        ad.loadAdListener.remove(adId)
    }
}
