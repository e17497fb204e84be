/*
 * Fixed message supplier for the first-open timeout, reused through one shared INSTANCE.
 */
package com.google.ik_sdk.ads

class FirstOpenTimeoutLog : Function0<String> {
    override fun invoke(): String {
        return "FirstOpenApp time out"
    }

    companion object {
        val INSTANCE: FirstOpenTimeoutLog = FirstOpenTimeoutLog()
    }
}
