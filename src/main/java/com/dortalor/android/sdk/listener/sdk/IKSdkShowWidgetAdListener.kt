package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** What a widget controller tells the widget view: the ad object shown, a failure, a click, a reload. */
interface IKSdkShowWidgetAdListener {
    fun onAdShowed(adData: IKSdkBaseLoadedAd<*>)
    fun onAdShowFail(error: IKAdError)
    fun onAdClick()
    fun onAdReloaded(adData: IKSdkBaseLoadedAd<*>) {}
    fun onAdReloadFail(error: IKAdError) {}
}
