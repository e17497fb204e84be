/*
 * Untyped load callback: a plain success signal, or a failure carrying an IKAdError.
 */
package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError

interface IKSdkLoadAdCoreListener {
    fun onAdLoaded()
    fun onAdLoadFail(error: IKAdError)
}
