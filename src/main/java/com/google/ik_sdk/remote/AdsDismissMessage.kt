/*
 * Builds a lazy log message saying that ads were dismissed on the given screen.
 */
package com.google.ik_sdk.remote

class AdsDismissMessage(private val screen: String) : () -> String {
    override fun invoke() = "screen=$screen onAdsDismiss"
}
