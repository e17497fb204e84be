/*
 * Builds the log text for a failed ad show, embedding the error's string form.
 */
package com.dortalor.android.sdk.utils

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdsShowFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "onAdsShowFail code=$error"
}
