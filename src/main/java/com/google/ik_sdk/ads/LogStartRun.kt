/*
 * A stateless singleton supplying the fixed log message for a run starting.
 */
package com.google.ik_sdk.ads

object LogStartRun : Function0<String> {
    override fun invoke(): String = "start run"
}
