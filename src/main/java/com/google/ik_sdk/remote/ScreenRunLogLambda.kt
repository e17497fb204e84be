/*
 * Produces a log message marking that the named screen started running.
 */
package com.google.ik_sdk.remote

private class ScreenRunLogLambda(private val screenName: String) : () -> String {
    override fun invoke(): String {
        return "screen=$screenName start run"
    }
}
