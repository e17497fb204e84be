/*
 * Builds a log line that reports whether an open DTO was supplied, formatted through IKSdkExt.log.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.utils.IKSdkExt

internal class SdkOpenLogLambda(private val sdkOpenDto: IKSdkOpenDto?) : () -> String {
    override fun invoke(): String {
        return "sdkOpen=${IKSdkExt.log(sdkOpenDto != null)}"
    }
}
