/*
 * Builds a log line on demand that names the screen and the error from a failed ad show.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowAdFailLog(private val screenId: String,private val error: IKAdError):Function0<String> {

    override fun invoke(): String {
        return "screen=$screenId onAdsShowFail $error"
    }
}
