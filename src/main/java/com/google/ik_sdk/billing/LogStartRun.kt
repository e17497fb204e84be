/*
 * Supplies a constant log message and returns one fixed text whenever invoked.
 */
package com.google.ik_sdk.billing

object LogStartRun : () -> String {
    override fun invoke(): String = "start run"
}
