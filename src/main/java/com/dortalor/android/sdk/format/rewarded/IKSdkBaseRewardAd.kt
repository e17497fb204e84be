package com.dortalor.android.sdk.format.rewarded

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import kotlinx.coroutines.CoroutineScope

/** One network's rewarded loader: its ads show for a placement, with no script name. */
abstract class IKSdkBaseRewardAd<T>(adNetwork: AdNetwork) : IKSdkBaseAd<T>(adNetwork) {
    override val adFormatName: String = "reward"

    /** True from the ad's showing until it closes or fails. */
    var adShowing = false

    abstract override fun showAd(coroutineScope: CoroutineScope, activity: Activity, screen: String, adsListener: IKSdkBaseListener)

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) = showAd(coroutineScope, activity, screen, adsListener)
}
