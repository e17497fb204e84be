/*
 * Lazily builds a log line noting that a screen has started running.
 */
package com.google.ik_sdk.remote

internal class ScreenRunLog(private val screen: String) : Function0<String> {
    override fun invoke(): String {
        return "screen=$screen, start run"
    }
}
