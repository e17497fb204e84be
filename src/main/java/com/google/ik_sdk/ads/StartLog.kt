/*
 * Supplies the constant log message "start" through a no-argument function object.
 */
package com.google.ik_sdk.ads

internal object StartLog : () -> Any {
    override fun invoke(): Any = "start"
}
