/*
 * Fixed start-of-run message supplier, shared through its INSTANCE singleton.
 */
package com.google.ik_sdk.ads

class StartRunLog : Function0<String> {
    override fun invoke(): String {
        return "start run"
    }

    companion object {
        val INSTANCE: StartRunLog = StartRunLog()
    }
}
