/*
 * Function object that returns the fixed log label for network load-and-show.
 */
package com.google.ik_sdk.nativeads

internal object LoadAndShowAdNetworkLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowAdNetwork"
    }
}
