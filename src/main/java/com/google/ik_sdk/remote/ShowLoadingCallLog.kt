/*
 * Supplies the log text screen=<name> showLoading call show for the screen name given at
 * construction.
 */
package com.google.ik_sdk.remote

class ShowLoadingCallLog(
    private val screenName: String,
) : () -> String {

    override fun invoke(): String = buildString {
        append("screen").append("=").append(screenName).append(" showLoading call show")
    }
}
