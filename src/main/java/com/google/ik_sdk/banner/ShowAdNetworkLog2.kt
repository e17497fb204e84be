/*
 * Returns the constant text showAdNetwork, through one shared companion instance on every call.
 */
package com.google.ik_sdk.banner

class ShowAdNetworkLog2 : () -> Any {
    override fun invoke(): Any = "showAdNetwork"
    companion object { val instance = ShowAdNetworkLog2() }
}
