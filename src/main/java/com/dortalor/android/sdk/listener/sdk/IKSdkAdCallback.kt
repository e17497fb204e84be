/*
 * Receives an ad load outcome tagged with the network name: a nullable IKSdkBaseLoadedAd wrapping
 * T, or an IKAdError.
 */
package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

interface IKSdkAdCallback<T> {
    fun onAdLoaded(adNetwork: String, adsResult: IKSdkBaseLoadedAd<T>?)
    fun onAdFailedToLoad(adNetwork: String, error: IKAdError)
}
