/*
 * Builds a log line from a label and an elapsed time, formatted only when invoked.
 */
package com.google.ik_sdk.ads

internal class FirstOpenTimeLog(
    private val label: String,
    private val elapsedTime: Long,
) : () -> String {
    override fun invoke(): String = "FirstOpenApp time $label = $elapsedTime"
}
