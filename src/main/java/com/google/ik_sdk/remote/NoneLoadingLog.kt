/*
 * Builds a log line on demand that marks the no-loading start for a screen.
 */
package com.google.ik_sdk.remote

internal class NoneLoadingLog(private val screenId: String) : Function0<String> {
    override fun invoke(): String {
        return "screen=$screenId noneLoading start"
    }

}
