/*
 * Builds a log message pairing a screen name with an ad error, only when invoked.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LogScreenShowError(val screen: String, val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "screen = $screen error = $error"
}
