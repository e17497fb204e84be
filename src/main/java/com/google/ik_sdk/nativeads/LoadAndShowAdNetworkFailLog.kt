/*
 * Builds the network load-and-show failure log text from the given error's string form.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadAndShowAdNetworkFailLog(
    private val error: IKAdError
) : () -> String {
    override fun invoke(): String {
        return "loadAndShowAdNetwork_ onAdShowFail_ $error"
    }
}
