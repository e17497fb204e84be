/*
 * Builds a log message for a failed network show, including the error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowAdNetworkFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNetwork_ onAdShowFail_ $error"
}
