/*
 * Supplier that always yields the one string it was built with.
 */
package com.google.ik_sdk.strings

class StringSupplierE(private val value: String) : () -> String {
    override fun invoke(): String = value
}
