/*
 * Builds, only when invoked, the log line for a missing context on a screen.
 */
package com.google.ik_sdk.remote

internal class ErrorContextNullLog(private val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName error context null"
}
