/*
 * Tells the app whether a placement's ad load succeeded or failed.
 */
package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError

interface IKLoadAdListener {
    fun onAdLoaded()
    fun onAdLoadFail(error: IKAdError)
}
