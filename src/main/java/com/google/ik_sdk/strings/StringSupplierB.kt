/*
 * Holds a fixed string and returns that same value on each call.
 */
package com.google.ik_sdk.strings

class StringSupplierB(private val value: String) : () -> String {
    override fun invoke(): String = value
}
