/*
 * Builds the log message for a failed first-open ad show, only when invoked.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LogOpenAppShowFail(val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "FirstOpenApp onAdsShowFail_ $error"
}
