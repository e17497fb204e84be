/*
 * A lazily created shared supplier of one fixed log text.
 */
package com.dortalor.android.sdk.utils

internal class AdjustIdPresentLog : () -> String {
    companion object {
        val instance by lazy { AdjustIdPresentLog() }
    }

    override fun invoke(): String = "getAdid has id"
}
