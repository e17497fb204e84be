/*
 * Supplies a log line saying that the named screen had a null context.
 */
package com.google.ik_sdk.remote

data class ErrorContextNullLog3(val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen error context null"
}
