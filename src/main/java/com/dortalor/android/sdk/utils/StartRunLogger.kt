/*
 * Returns a constant message; as a Function0, callers can defer producing it.
 */
package com.dortalor.android.sdk.utils

internal class StartRunLogger : Function0<String> {
    override fun invoke() = "start run"
}
