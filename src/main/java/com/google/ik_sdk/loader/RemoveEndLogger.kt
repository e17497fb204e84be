/*
 * Supplies the fixed log text marking the end of a removal step.
 */
package com.google.ik_sdk.loader

internal object RemoveEndLogger : () -> String {
    override fun invoke(): String = "3: end remove"
}
