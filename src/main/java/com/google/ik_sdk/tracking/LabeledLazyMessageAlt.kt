/*
 * Lazy "label:value" log text; the value function is evaluated per invoke.
 */
package com.google.ik_sdk.tracking

internal class LabeledLazyMessageAlt(private val label: String, private val value: () -> String) : () -> String {
    override fun invoke(): String = "$label:${value()}"
}
