/*
 * Fixed log text for network load-and-show failing because the ad data was null.
 */
package com.google.ik_sdk.nativeads

internal object LoadAndShowAdNetworkNullAdLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowAdNetwork_ onAdShowFail_ adData == null"
    }
}
