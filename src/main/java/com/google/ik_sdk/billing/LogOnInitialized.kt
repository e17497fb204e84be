/*
 * Supplies a fixed log message, returning the same text on every call.
 */
package com.google.ik_sdk.billing

object LogOnInitialized : () -> String {
    override fun invoke(): String = "onInitialized"
}
