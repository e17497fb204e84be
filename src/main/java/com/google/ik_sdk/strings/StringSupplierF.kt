/*
 * Wraps one constant string; each invocation returns exactly that value.
 */
package com.google.ik_sdk.strings

class StringSupplierF(private val value: String) : () -> String {
    override fun invoke(): String = value
}
