/*
 * Joins the prefix and the block's result with a colon; the block runs on every invoke.
 */
package com.google.ik_sdk.billing

class PrefixedLogMessage(
    private val prefix: String,
    private val block: () -> Any?
) : Function0<String> {
    override fun invoke(): String = "$prefix:${block()}"
}
