/*
 * Produces a log message saying a screen's context was null.
 */
package com.google.ik_sdk.remote

private class ScreenErrorLogLambda(private val screenName: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screenName error context null"
    }
}
