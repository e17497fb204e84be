/*
 * Produces a log line that reports, through IKSdkExt.log, whether a native DTO was given; the null
 * check runs only when the message is invoked.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.utils.IKSdkExt

internal class NativeDtoLog(private val dto: IKSdkNativeDto?) : () -> String {
    override fun invoke(): String {
        return "sdkNative=${IKSdkExt.log(dto != null)}"
    }
}
