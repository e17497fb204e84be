/*
 * Supplies the fixed log text "start run" from a String-returning function.
 */
package com.google.ik_sdk.loader

internal object StartRunLogger : () -> String {
    override fun invoke(): String = "start run"
}
