/*
 * Log message provider recording that ads were dismissed on a screen.
 */
package com.google.ik_sdk.remote

class DismissLog2(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdsDismiss"
}
