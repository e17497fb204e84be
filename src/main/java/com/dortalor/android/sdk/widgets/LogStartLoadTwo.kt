/*
 * A fixed, lazily evaluated log message for the start of loading.
 */
package com.dortalor.android.sdk.widgets

internal object LogStartLoadTwo : () -> String {
    override fun invoke(): String { return "start load" }
}
