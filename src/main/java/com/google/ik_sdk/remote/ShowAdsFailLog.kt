/*
 * Builds, only when invoked, the log line for a failed ad show on a screen, including the error.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowAdsFailLog(private val screenName: String, private val error: IKAdError) :
    () -> String {
    override fun invoke(): String = "screen=$screenName onAdsShowFail $error"
}
