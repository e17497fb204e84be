/*
 * Supplies the fixed log text naming the network show step.
 */
package com.google.ik_sdk.banner

object ShowAdNetworkLog : () -> String {
    override fun invoke(): String = "showAdNetwork"
}
