/*
 * Returns a constant message for the network show-available step, through the shared instance.
 */
package com.google.ik_sdk.banner

class NetworkShowAvailableLog : () -> Any {
    override fun invoke(): Any = "showAdNetwork_ showAvailableAd"
    companion object { val instance = NetworkShowAvailableLog() }
}
