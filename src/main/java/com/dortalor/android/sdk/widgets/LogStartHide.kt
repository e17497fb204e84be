/*
 * A fixed, lazily evaluated log message for the start of hiding.
 */
package com.dortalor.android.sdk.widgets

internal object LogStartHide : () -> String {
    override fun invoke(): String { return "start hide" }
}
