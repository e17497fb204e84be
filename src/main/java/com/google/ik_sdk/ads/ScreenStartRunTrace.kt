/*
 * Produces the same start-run text as ScreenStartRunLog, built lazily on invocation.
 */
package com.google.ik_sdk.ads

internal class ScreenStartRunTrace(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen = ${this.screenName} start run"
}
