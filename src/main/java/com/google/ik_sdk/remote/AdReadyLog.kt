/*
 * Lazily builds a log message saying the given screen's ad is ready.
 */
package com.google.ik_sdk.remote

class AdReadyLog(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdReady"
}
