/*
 * Holds, in a reassignable property, the suspending routine that shows a cached native widget ad.
 * It takes a ready ad from the native ads object and either shows it into the given layout or
 * reports the caller's error to both listeners.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeAds
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

/**
 * Because this is a var holding a lambda, it can be replaced at runtime, and callers run whichever
 * lambda it holds.
 */
internal var ShowWidgetAdCoroutine:  suspend (
    baseNativeAds: IKSdkBaseNativeAds,
    managerAds: IKSdkBaseListener,
    tag: String,
    screenName: String,
    viewGroup: IkmWidgetAdLayout,
    lineItemInfo: IKWidgetAdViewCore,
    listener: IKSdkShowWidgetAdListener,
    adName: String,
    error: IKAdError
) -> Unit = { baseNativeAds, managerAds, tag, screenName, viewGroup, lineItemInfo, listener, adName, error ->
    val ad = baseNativeAds.getReadyAd(8) as IKSdkBaseLoadedAd<*>?
    if (ad?.loadedAd == null) {
        // A null ad and an ad with a null loadedAd both count as failure; the error passed in is
        // sent to managerAds with name, screen and tag, then to the show listener.
        managerAds.onAdShowFailed(adName, screenName, tag, error)
        listener.onAdShowFail(error)
        baseNativeAds.showLogD("showAd not valid Ad1")
    } else {
        baseNativeAds.showLogD("showAd cache1")
        // The ad checked above is passed on directly, so it is not fetched a second time.
        baseNativeAds.showAdWithAdObject(ad, managerAds, tag, screenName, viewGroup, lineItemInfo, listener)
    }
}
