/*
 * Zero-argument supplier returning a fixed start-run log message on every call.
 */
package com.google.ik_sdk.billing

object LogStartRun2 : () -> String {
    override fun invoke() = "start run"
}
