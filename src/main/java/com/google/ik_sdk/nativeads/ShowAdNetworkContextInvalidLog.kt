/*
 * Fixed log text for showAdNetwork failing because of an invalid context.
 */
package com.google.ik_sdk.nativeads

internal object ShowAdNetworkContextInvalidLog : () -> String {
    override fun invoke(): String {
        return "showAdNetwork_ onAdShowFail_ context invalid"
    }
}
