/*
 * Builds log text lazily as the prefix, a colon, then the supplier's result. A null result renders
 * as "null".
 */
package com.google.ik_sdk.interstitial

internal class PrefixedLogMessage(
    private val prefix: String,
    private val messageSupplier: () -> Any?,
) : () -> String {
    override fun invoke(): String {
        return prefix + ":" + messageSupplier()
    }
}
