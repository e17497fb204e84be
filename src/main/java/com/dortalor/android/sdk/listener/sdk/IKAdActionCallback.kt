package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Events of one loaded ad object, set on it when it is shown. */
interface IKAdActionCallback<T, E> {
    fun onAdClicked(adNetwork: String) {}
    fun onAdImpression(adNetwork: String) {}
    /** The impression with the network's own data (revenue), where it gives any. */
    fun onAdImpression(impressionData: E?) {}
    fun onAdShowed(adNetwork: String) {}
    fun onAdDismiss(adNetwork: String) {}
    fun onAdRewarded(adNetwork: String) {}
    fun onAdShowFail(adNetwork: String, error: IKAdError) {}
}
