/*
 * Supplies the fixed log text marking the start of a removal step.
 */
package com.google.ik_sdk.loader

internal object RemoveStartLogger : () -> String {
    override fun invoke(): String = "3: start remove"
}
