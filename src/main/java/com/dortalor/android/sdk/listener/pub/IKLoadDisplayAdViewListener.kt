package com.dortalor.android.sdk.listener.pub

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView

/** A native ad loaded ahead of its widget view, handed over as a display view to show later. */
interface IKLoadDisplayAdViewListener {
    fun onAdLoaded(adView: IkmDisplayWidgetAdView)
    fun onAdLoadFail(error: IKAdError)
}
