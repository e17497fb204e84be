/*
 * Reports the number of entries in admob.mListAd as text, for example "size=3".
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.mediation.admob.NativeAdmob

internal class NativeAdListSizeLambda(private val admob: NativeAdmob) :
    () -> String {
    override fun invoke(): String {
        return "size=${admob.mListAd.size}"
    }
}
