/*
 * Supplies the constant log message "start show" through a no-argument function object.
 */
package com.google.ik_sdk.ads

internal object StartShowLog : () -> Any {
    override fun invoke(): Any = "start show"
}
