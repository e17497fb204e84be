/*
 * Function object that, when invoked, builds a show-failure log line containing the given error's
 * string form.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowLastBackupFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return "showLastBackupAd onAdShowFail_ $error"
    }
}
