package com.google.ik_sdk.appopen

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener

/**
 * Falls back to the custom app-open display after a show failure.
 */
suspend fun showCustomCoroutine(
    activity: Activity,
    adError: IKAdError,
    listener: IKSdkShowAdListener?,
) {
    // The listener may be null and is passed on unchanged, along with the show error that
    // triggered this fallback.
    IKAppOpenController.showCustom(activity, adError, listener)
}
