/*
 * Posts each rewarded-show event to the app's IKShowRewardAdListener through the Handler, so the
 * app's callbacks run on the handler's thread and not on the caller's.
 */
package com.dortalor.android.sdk.core

import android.os.Handler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowRewardAdListener

/** A rewarded show without a loading screen: each event reaches the listener on the main thread. */
open class RewardedShowCallback5(
    protected val handler: Handler,
    protected val listener: IKShowRewardAdListener,
) : IKSdkShowRewardAdListener {
    /**
     * Does nothing in this class; RewardedShowCallback3 overrides it to open the loading screen
     * and close it after timeLoading.
     */
    override fun onAdReady(priority: Int) {}

    override fun onAdShowed() {
        handler.post { listener.onAdsShowed() }
    }

    override fun onAdsRewarded() {
        handler.post { listener.onAdsRewarded() }
    }

    override fun onAdDismiss() {
        handler.post { listener.onAdsDismiss() }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { listener.onAdsShowFail(error) }
    }
}
