/*
 * Supplies collapse-show failure log text naming the NO_AD_FROM_SERVER error code, built only when
 * invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object NoAdFromServerLogMessage : () -> String {
    override fun invoke(): String =
        "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
}
