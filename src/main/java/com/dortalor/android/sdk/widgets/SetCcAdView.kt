/*
 * Stores the given loaded ad, or null, in the core's ccAdView field.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal suspend inline fun IKWidgetAdViewCore.setCcAdView(ccAdView: IKSdkBaseLoadedAd<*>?) {
    this.ccAdView = ccAdView
}
