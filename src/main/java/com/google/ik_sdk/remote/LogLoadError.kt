/*
 * Builds a lazy log message from a load error's string form.
 */
package com.google.ik_sdk.remote

internal class LogLoadError(private val error: Exception) : () -> String {
    override fun invoke(): String {
        return "onError $error"
    }
}
