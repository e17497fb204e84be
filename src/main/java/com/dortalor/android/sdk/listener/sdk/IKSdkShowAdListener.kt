package com.dortalor.android.sdk.listener.sdk

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** A full-screen controller's answer to a show: a ready ad (its show priority) or a failure. */
interface IKSdkShowAdListener {
    fun onAdReady(priority: Int)
    fun onAdShowFail(error: IKAdError)
}
