/*
 * Function object that returns a fixed log line marking the CMP init start.
 */
package com.google.ik_sdk.ads

internal object CmpInitStartLog : () -> String {
    override fun invoke(): String = "cmp init sdk start run"
}
