/*
 * Supplies the constant log text onAdsShowTimeout through a string-returning function.
 */
package com.dortalor.android.sdk.utils

internal object AdsShowTimeoutLog : () -> String {
    override fun invoke(): String = "onAdsShowTimeout"
}
