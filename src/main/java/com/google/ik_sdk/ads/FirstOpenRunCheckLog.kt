/*
 * Fixed message supplier for the first-open check step, reused through INSTANCE.
 */
package com.google.ik_sdk.ads

class FirstOpenRunCheckLog : Function0<String> {
    override fun invoke(): String {
        return "FirstOpenApp run check1"
    }

    companion object {
        val INSTANCE: FirstOpenRunCheckLog = FirstOpenRunCheckLog()
    }
}
