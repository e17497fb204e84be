package com.dortalor.android.sdk.widgets

import android.view.View
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/**
 * A loaded ad handed to a widget view for display (IkmDisplayWidgetAdView): adObject is the
 * network's loaded ad, the priority record says where it stands, adView is the view made for it.
 */
open class SdkDPWAdViewCore(
    val adObject: Any?,
    private val priority: Any?,
    adFormatName: String
) : IKSdkBaseLoadedAd<Any>(
    (adObject as? IKSdkBaseLoadedAd<*>)?.unitId,
    adObject,
    (priority as? SDKAdPriorityDto)?.adPriority ?: 0,
    (priority as? SDKAdPriorityDto)?.showPriority ?: 0
) {
    var adView: View? = null

    init {
        adNetwork = (priority as? SDKAdPriorityDto)?.adNetwork
        adFormat = adFormatName
    }

    /** The priority record of a display view. */
    fun clX(view: SdkDPWAdViewCore): Any? = view.priority

    override fun isDisplayAdView(): Boolean = true
}
