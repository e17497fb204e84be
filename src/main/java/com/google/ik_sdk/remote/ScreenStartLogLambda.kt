/*
 * Produces a log message marking the start of the named screen.
 */
package com.google.ik_sdk.remote

private class ScreenStartLogLambda(private val screenName: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screenName start run"
    }
}
