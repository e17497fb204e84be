/*
 * Builds the message that a screen's ad loaded, only when invoked.
 */
package com.google.ik_sdk.ads

class LogScreenAdLoaded(val screen: String) : Function0<String> {
    override fun invoke(): String = "screen = $screen onAdLoaded"
}
