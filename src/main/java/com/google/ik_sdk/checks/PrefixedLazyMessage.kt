package com.google.ik_sdk.checks

/** Lazy message that prefixes the supplied text. */
class PrefixedLazyMessage(private val prefix: String, private val supplier: () -> String) : () -> String {
    /**
     * The supplier runs only on invoke; prefix "ads" with text "x" gives "ads:x".
     */
    override fun invoke(): String = "$prefix:${supplier()}"
}
