/*
 * Log message provider marking the start of a run for a screen.
 */
package com.google.ik_sdk.remote

class StartRunLog2(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen, start run"
}
