/*
 * Supplies the constant log message "onFinish" through a no-argument function object.
 */
package com.google.ik_sdk.ads

internal object FinishLog : () -> Any {
    override fun invoke(): Any = "onFinish"
}
