/*
 * Log message marking the start of loading and showing an ad network.
 */
package com.google.ik_sdk.banner

object LoadAndShowAdNetworkLog : () -> Any {
    override fun invoke() = "loadAndShowAdNetwork"
}
