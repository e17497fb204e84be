/*
 * Supplies the constant log text onAdsDismiss through a string-returning function.
 */
package com.dortalor.android.sdk.utils

internal object AdListenerAdapter : () -> String {
    override fun invoke(): String = "onAdsDismiss"
}
