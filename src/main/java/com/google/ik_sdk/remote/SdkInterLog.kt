/*
 * Lazy log message that reports only whether an interstitial DTO is present, formatted by
 * IKSdkExt.log.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.utils.IKSdkExt

internal class SdkInterLog(
    private val dto: IKSdkInterDto?
) : Function0<String> {
    override fun invoke(): String {
        return "sdkInter=${IKSdkExt.log(dto != null)}"
    }
}
