/*
 * Wraps a fixed String as a function that returns the same value on every call.
 */
package com.google.ik_sdk.adapter

class ConstantStringSupplier(
    private val value: String,
) : () -> String {
    override fun invoke(): String = value
}
