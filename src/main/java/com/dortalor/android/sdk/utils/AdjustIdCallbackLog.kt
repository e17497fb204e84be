/*
 * A shared log-message supplier, created lazily, that always returns the same fixed text.
 */
package com.dortalor.android.sdk.utils

internal class AdjustIdCallbackLog : () -> String {
    companion object {
        val instance by lazy { AdjustIdCallbackLog() }
    }

    override fun invoke(): String = "getAdid callback"
}
