/*
 * Shows one cached app-open ad for a placement. It takes a ready ad from appOpenMax, and if none
 * has a loaded ad it reports a show failure and stops. Otherwise it attaches a revenue listener,
 * builds the dismiss and show-fail handlers, wraps them in an AppOpenShowListener set on the ad,
 * records the ad's callback object and only then calls showAd.
 */
package com.google.ik_sdk.ads2

import com.applovin.mediation.ads.MaxAppOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.applovin.AppOpenMax
import com.dortalor.android.sdk.mediation.applovin.AppOpenShowListener

internal class AppOpenShowCoroutine(
    private val appOpenMax: AppOpenMax,
    private val listener: IKSdkBaseListener,
    private val placement: String
) {

    suspend fun show() {
        // A null result and an ad whose loadedAd is null both take the failure branch below.
        val ad = appOpenMax.getReadyAd(4) as IKSdkBaseLoadedAd<*>?

        if (ad?.loadedAd == null) {
            listener.onAdShowFailed(
                appOpenMax.adNetworkName,
                placement,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            appOpenMax.showLogD("not valid Ad")
            return
        }

        (ad.loadedAd as MaxAppOpenAd?)?.setRevenueListener(appOpenMax.setupOnPaidEventListener(placement))

        appOpenMax.showLogD("showAd start show")

        // Handlers the show listener calls back into
        val dismissCallback = AppOpenDismissCallback(ad, listener, appOpenMax, placement)
        // Both handlers share the same ad, listener and placement; the fail handler tears the ad
        // down.
        val showFailHandler = AppOpenShowFailHandler(ad, listener, appOpenMax, placement)

        (ad.loadedAd as MaxAppOpenAd?)?.setListener(
            AppOpenShowListener(appOpenMax, listener, placement, ad, dismissCallback, showFailHandler)
        )

        // Stored before showAd is called; the fail handler resets it to null.
        appOpenMax.mCurrentCallbackObj = ad.listener
        (ad.loadedAd as MaxAppOpenAd?)?.showAd()
    }
}
