/*
 * Returns a fixed log message for a load-and-show failure naming loadAndShowAdNetwork.
 */
package com.google.ik_sdk.mrec

object LoadAndShowNetworkLog : () -> Any {
    override fun invoke(): Any = "loadAndShowAd_ onAdShowFail_ loadAndShowAdNetwork"
}
