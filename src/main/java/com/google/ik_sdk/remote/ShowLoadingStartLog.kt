/*
 * Supplies the log text screen=<name> showLoading start for the screen name given at construction.
 */
package com.google.ik_sdk.remote

class ShowLoadingStartLog(
    private val screenName: String,
) : () -> String {

    override fun invoke(): String = buildString {
        append("screen").append("=").append(screenName).append(" showLoading start")
    }
}
