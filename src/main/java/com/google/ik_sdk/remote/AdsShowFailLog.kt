/*
 * Lazily builds the log text for an ad that failed to show on a screen, including the error.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdsShowFailLog(
    val screen: String,
    val error: IKAdError
) : Function0<String> {
    override fun invoke(): String = "screen=$screen onAdsShowFail $error"
}
