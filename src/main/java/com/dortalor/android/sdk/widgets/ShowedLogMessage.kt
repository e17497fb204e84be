/*
 * Builds the log line for a shown widget on demand, so a null screen prints as "null".
 */
package com.dortalor.android.sdk.widgets

internal class ShowedLogMessage(
    private val screen: String?
) : (() -> String) {
    override fun invoke(): String {
        return "screen = $screen, showed"
    }
}
