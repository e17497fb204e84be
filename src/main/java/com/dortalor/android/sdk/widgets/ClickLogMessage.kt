/*
 * Lazily builds the log line for an ad click on a screen, only when invoked.
 */
package com.dortalor.android.sdk.widgets

internal class ClickLogMessage(private val screen: String?) : () -> String {
    override fun invoke(): String = "screen = ${screen}, onAdClick"
}
