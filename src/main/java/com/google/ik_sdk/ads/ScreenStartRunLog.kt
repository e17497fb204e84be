/*
 * Builds a log line marking that the screen started running, only when invoked.
 */
package com.google.ik_sdk.ads

internal class ScreenStartRunLog(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen = ${this.screenName} start run"
}
