/*
 * Fixed log message, produced on demand when the supplier is invoked.
 */
package com.google.ik_sdk.loader

internal object LogStartRun : () -> String {
    override fun invoke(): String = "start run"
}
