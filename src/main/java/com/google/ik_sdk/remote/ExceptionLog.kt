/*
 * Builds, only when invoked, a log line from the exception's message.
 */
package com.google.ik_sdk.remote

internal class ExceptionLog(private val cause: Exception) : () -> String {
    override fun invoke(): String = "Exception=${cause.message}"
}
