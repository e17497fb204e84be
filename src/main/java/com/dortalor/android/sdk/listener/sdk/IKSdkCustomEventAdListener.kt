package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** The events of an ad that another network's mediation loads through a custom adapter. */
interface IKSdkCustomEventAdListener {
    fun onAdLoaded()
    fun onAdLoadFail(error: IKAdError)
    fun onAdShowed() {}
    fun onAdClicked() {}
    fun onAdDismiss() {}
    fun onAdShowFail(error: IKAdError) {}
}
