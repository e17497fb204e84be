/*
 * Lazily builds a log message from an exception's message text.
 */
package com.google.ik_sdk.remote

class ErrorMessageLambda(
    private val error: Exception,
) : () -> String {
    override fun invoke(): String = "onError = ${error.message}"
}
