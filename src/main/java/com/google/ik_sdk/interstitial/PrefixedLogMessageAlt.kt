/*
 * Behaves identically to PrefixedLogMessage, joining the prefix, a colon and the supplier's result
 * lazily.
 */
package com.google.ik_sdk.interstitial

internal class PrefixedLogMessageAlt(
    private val prefix: String,
    private val messageSupplier: () -> Any?,
) : () -> String {
    override fun invoke(): String {
        return prefix + ":" + messageSupplier()
    }
}
