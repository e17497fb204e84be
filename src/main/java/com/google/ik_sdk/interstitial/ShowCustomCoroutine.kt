/*
 * Activity extension that passes this Activity, together with the placement, error and listener,
 * unchanged to IKInterController.showCustom, and is callable only from a coroutine.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener

suspend fun Activity.ShowCustomCoroutine(placement: String?, adError: IKAdError?, listener: IKSdkShowAdListener?) {
    IKInterController.showCustom(this, placement, adError, listener)
}
