/*
 * Fixed showAdNetwork log text that names onAdShowed after the failure prefix.
 */
package com.google.ik_sdk.nativeads

internal object ShowAdNetworkOnAdShowedLog : () -> String {
    override fun invoke(): String {
        return "showAdNetwork_ onAdShowFail_ onAdShowed"
    }
}
