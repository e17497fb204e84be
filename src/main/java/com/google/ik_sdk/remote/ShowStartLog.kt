/*
 * Supplies the log text screen=<name> start show for the screen name given at construction.
 */
package com.google.ik_sdk.remote

class ShowStartLog(
    private val screenName: String,
) : () -> String {

    override fun invoke(): String = buildString {
        append("screen").append("=").append(screenName).append(" start show")
    }
}
