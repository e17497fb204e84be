/*
 * Returns the string given at construction, unchanged, every time it's invoked.
 */
package com.google.ik_sdk.strings

class StringSupplierC(private val value: String) : () -> String {
    override fun invoke(): String = value
}
