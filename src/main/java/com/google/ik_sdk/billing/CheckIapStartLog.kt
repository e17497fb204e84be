/*
 * Supplies a fixed log message when invoked, for building log text lazily.
 */
package com.google.ik_sdk.billing

object CheckIapStartLog : Function0<String> {
    override fun invoke(): String = "checkIAPSuspend start run"
}
