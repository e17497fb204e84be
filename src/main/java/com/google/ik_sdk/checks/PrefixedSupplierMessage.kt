/*
 * The supplier runs on every invoke; prefix "net" and supplier "off" yield "net:off".
 */
package com.google.ik_sdk.checks

/** Prefixed message supplier (Function0). */
class PrefixedSupplierMessage(private val prefix: String, private val supplier: () -> String) : () -> String {
    override fun invoke(): String = "$prefix:${supplier()}"
}
