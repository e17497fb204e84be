/*
 * Builds each message on call by prefixing the provider's output.
 */
package com.google.ik_sdk.remote

internal class PrefixedLog(
    private val prefix: String,
    private val messageProvider: () -> String
) : () -> String {
    override fun invoke(): String = "$prefix:${messageProvider()}"
}
