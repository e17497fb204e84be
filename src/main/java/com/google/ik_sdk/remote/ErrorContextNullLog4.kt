/*
 * Lazily builds the log line reporting a missing context for a screen.
 */
package com.google.ik_sdk.remote

internal class ErrorContextNullLog4(val screen: String) : Function0<String> {
    override fun invoke(): String = "screen=$screen error context null"
}
