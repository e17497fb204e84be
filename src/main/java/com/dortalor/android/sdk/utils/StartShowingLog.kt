/*
 * Supplies the constant log text start showing through a string-returning function.
 */
package com.dortalor.android.sdk.utils

internal object StartShowingLog : () -> String {
    override fun invoke(): String = "start showing"
}
