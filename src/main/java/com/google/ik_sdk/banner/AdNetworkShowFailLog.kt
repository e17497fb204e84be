/*
 * Builds a log message saying an ad network failed to show, with the given error in it.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdNetworkShowFailLog(private val error: IKAdError) : () -> String {
    override fun invoke() = "showAdNetwork_ onAdShowFail_ $error"
}
