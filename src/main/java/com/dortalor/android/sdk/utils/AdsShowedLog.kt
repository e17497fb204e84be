/*
 * Supplies the constant log text onAdsShowed through a string-returning function.
 */
package com.dortalor.android.sdk.utils

internal object AdsShowedLog : () -> String {
    override fun invoke(): String = "onAdsShowed"
}
