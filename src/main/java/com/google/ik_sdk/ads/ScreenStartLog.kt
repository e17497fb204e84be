/*
 * Builds a log message stating that the given screen has started running.
 */
package com.google.ik_sdk.ads

internal class ScreenStartLog(val screen: String) : () -> String {
    override fun invoke(): String = "screen = $screen start run"
}
