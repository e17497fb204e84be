/*
 * Supplies a log line, built on each call, stating whether a native full-screen DTO exists.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.utils.IKSdkExt

internal class NativeFsLog(private val dto: IKSdkNativeFullScreenDto?) : () -> String {
    override fun invoke(): String = "sdkNativeFs=${IKSdkExt.log(dto != null)}"
}
