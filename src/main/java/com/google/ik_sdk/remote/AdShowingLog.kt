/*
 * Supplies the log text controllerAdShowing=true or controllerAdShowing=false, fixed by the flag
 * captured at construction.
 */
package com.google.ik_sdk.remote

class AdShowingLog(
    private val isAdShowing: Boolean,
) : () -> String {

    override fun invoke(): String = buildString {
        append("controllerAdShowing").append("=").append(isAdShowing)
    }
}
