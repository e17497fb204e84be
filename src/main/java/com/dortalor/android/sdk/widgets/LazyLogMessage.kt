/*
 * Lazily formats "tag:message" log text, calling message only on invoke.
 */
package com.dortalor.android.sdk.widgets

private class LazyLogMessage(private val tag: String, private val message: () -> Any?) : () -> String {
    override fun invoke(): String = "$tag:${message()}"
}
