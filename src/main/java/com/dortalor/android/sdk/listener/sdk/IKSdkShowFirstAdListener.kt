package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** The first (splash) ad's show as the SDK follows it: shown (its priority and format), closed, or failed. */
interface IKSdkShowFirstAdListener {
    fun onAdsShowed(priority: Int, adFormat: String)
    fun onAdsDismiss()
    fun onAdsShowFail(error: IKAdError)
}
