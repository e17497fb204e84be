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

/** A network listener set when an ad loads: the ad's show events go to callbackObj, the show's callback. */
open class IKAdActionRelay {
    var callbackObj: IKAdActionCallback<*, Any>? = null
}
