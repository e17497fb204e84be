/*
 * Builds the message marking a screen's run start, only when invoked.
 */
package com.google.ik_sdk.ads

class LogScreenStartRun(val screen: String) : Function0<String> {
    override fun invoke(): String = "screen = $screen start run"
}
