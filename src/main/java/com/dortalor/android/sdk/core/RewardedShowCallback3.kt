package com.dortalor.android.sdk.core

import android.os.Handler
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener

/** A rewarded show behind the app's loading screen: it opens once an ad is ready and closes when its time is up. */
class RewardedShowCallback3(
    handler: Handler,
    listener: IKShowRewardAdListener,
    private val loadingListener: IKLoadingsAdListener,
    @Suppress("UNUSED_PARAMETER") controller: CoreController,
    @Suppress("UNUSED_PARAMETER") screenId: String,
) : RewardedShowCallback5(handler, listener) {
    override fun onAdReady(priority: Int) {
        handler.post { loadingListener.onShow() }
        handler.postDelayed({ loadingListener.onClose() }, loadingListener.timeLoading)
    }
}
