package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.rewarded.IKRewardAd

class NotifyLoadFailedCoroutine(
    val ad: IKRewardAd,
    val adId: String,
    val error: IKAdError
) {
    // Reports the failure to the listener if it is still alive, then unregisters it.
    suspend operator fun invoke() {
        ad.loadAdListener.get(adId)
            ?.get()?.onAdLoadFail(error)
        // The entry is removed even if the listener was missing or cleared, so a later result for
        // this adId reaches no listener.
        ad.loadAdListener.remove(adId)
    }
}
