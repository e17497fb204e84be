/*
 * Lazy log text carrying only a value, with the token field left blank.
 */
package com.google.ik_sdk.tracking

internal class ThresholdValueMessage(private val value: Double) : () -> String {
    override fun invoke(): String = "token=,param=$value"
}
