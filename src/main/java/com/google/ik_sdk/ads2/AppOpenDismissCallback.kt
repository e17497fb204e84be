/*
 * Runs when an app-open ad is dismissed. It clears the showing flag and reports the dismissal to
 * the listener, tagged "show__" plus the ad's priority. Then it destroys the MAX ad, detaches its
 * listeners, and drops both the current callback reference and the stored ad.
 */
package com.google.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAppOpenAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.applovin.AppOpenMax

class AppOpenDismissCallback(
    private val loadedAd: IKSdkBaseLoadedAd<*>,
    private val listener: IKSdkBaseListener,
    private val appOpenMax: AppOpenMax,
    private val adUnitId: String
) : () -> Unit {
    override fun invoke() {
        appOpenMax.adShowing = false
        listener.onAdDismissed(
            appOpenMax.adNetworkName,
            adUnitId,
            "show__${loadedAd.adPriority}",
            loadedAd.uuid
        )
        (loadedAd.loadedAd as MaxAppOpenAd?)?.destroy()
        (loadedAd.loadedAd as MaxAppOpenAd?)?.setListener(null)
        (loadedAd.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
        appOpenMax.mCurrentCallbackObj = null
        // Once this is null, the casts above yield null, so the destroy and detach calls do
        // nothing on a repeat call.
        loadedAd.loadedAd = null
    }
}
