/*
 * Function object that returns a fixed log line marking the CMP init start request.
 */
package com.google.ik_sdk.ads

internal object CmpInitRequestLog : () -> String {
    override fun invoke(): String = "cmp init sdk start request =true"
}
