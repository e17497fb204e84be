/*
 * Runs as a function with an optional error when an app-open ad fails to show, tearing the ad down
 * and then reporting the failure. Teardown clears the showing flag, destroys the ad, detaches both
 * of its listeners, clears mCurrentCallbackObj and nulls loadedAd, so later code sees no loaded ad
 * here.
 */
package com.google.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAppOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.applovin.AppOpenMax

internal class AppOpenShowFailHandler(
    private val baseLoadedAd: IKSdkBaseLoadedAd<*>,
    private val listener: IKSdkBaseListener,
    private val appOpenMax: AppOpenMax,
    private val placement: String
) : (IKAdError?) -> Unit {

    override fun invoke(error: IKAdError?) {
        appOpenMax.adShowing = false
        (baseLoadedAd.loadedAd as MaxAppOpenAd?)?.destroy()
        (baseLoadedAd.loadedAd as MaxAppOpenAd?)?.setListener(null)
        (baseLoadedAd.loadedAd as MaxAppOpenAd?)?.setRevenueListener(null)
        appOpenMax.mCurrentCallbackObj = null
        baseLoadedAd.loadedAd = null

        // A null error is replaced by a SHOWING_FAIL error whose message is the network name, a
        // space, then the code's message.
        val err = error ?: IKAdError(
            IKSdkErrorCode.SHOWING_FAIL.code,
            "${appOpenMax.adNetworkName} ${IKSdkErrorCode.SHOWING_FAIL.message}"
        )

        // Unlike the plain "show_" tag used when no ad is ready, this tag carries the failed ad's
        // network and priority.
        listener.onAdShowFailed(
            appOpenMax.adNetworkName,
            placement,
            "show__${baseLoadedAd.adNetwork}_${baseLoadedAd.adPriority}",
            err
        )
    }
}
