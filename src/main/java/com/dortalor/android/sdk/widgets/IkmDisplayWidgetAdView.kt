/*
 * Public widget ad view that passes its arguments unchanged to SdkDPWAdViewCore, with the format
 * defaulting to "native".
 */
package com.dortalor.android.sdk.widgets

class IkmDisplayWidgetAdView(
    private val aj : Any?,
    private val adDt : Any?,
    private val adF : String = "native"
) : SdkDPWAdViewCore(aj,adDt, adF)
