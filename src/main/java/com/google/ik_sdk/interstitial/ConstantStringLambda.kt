/*
 * Wraps a fixed string as a () -> String supplier that returns the same text every call.
 */
package com.google.ik_sdk.interstitial

internal class ConstantStringLambda(private val text: String) : () -> String {
    override fun invoke(): String {
        return text
    }
}
