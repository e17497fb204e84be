/*
 * Builds the collapse-show failure log text on demand, including the given error's string form.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdShowFailLogMessage(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdsCollapse_ onAdShowFail_ $error"
}
