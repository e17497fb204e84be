package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** What the app hears from a widget ad view: shown, failed, clicked. */
interface IKShowWidgetAdListener {
    fun onAdShowed()
    fun onAdShowFail(error: IKAdError)
    fun onAdClick() {}
}
