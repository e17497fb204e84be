/*
 * Lazily builds a log message marking that a screen started running.
 */
package com.google.ik_sdk.remote

internal class ScreenStartLog(private val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screen start run"
    }
}
