/*
 * Constant message supplier, given as a Function0 so the text is produced on demand.
 */
package com.dortalor.android.sdk.utils

internal class NoActivityLogger : Function0<String> {
    override fun invoke() = "no activity found"
}
