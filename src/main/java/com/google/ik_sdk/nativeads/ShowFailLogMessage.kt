/*
 * Builds the full-screen show-failure log text on each call, appending the error's string form.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowFailLogMessage(private val error: IKAdError): () -> String {
    override fun invoke(): String {
        return "showAdFullScreen_ onAdShowFail_ $error"
    }
}
