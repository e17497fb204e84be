/*
 * A lazily built fixed log text naming the load-and-show-for-network step.
 */
package com.google.ik_sdk.banner

object LoadAndShowForNetworkMessage : Function0<Any> {
    override fun invoke(): Any {
        return "loadAndShowForNetwork"
    }
}
