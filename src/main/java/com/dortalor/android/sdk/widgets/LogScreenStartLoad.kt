/*
 * Builds a lazy log message with the screen name when loading starts.
 */
package com.dortalor.android.sdk.widgets

internal class LogScreenStartLoad(private val screen: String) : () -> String {
    override fun invoke(): String { return "screen = $screen, startLoad" }
}
