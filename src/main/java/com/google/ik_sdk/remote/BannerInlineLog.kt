/*
 * Lazily builds a log line saying whether a banner-inline DTO was supplied, with the flag
 * formatted by IKSdkExt.log.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.utils.IKSdkExt

class BannerInlineLog(private val dto: IKSdkBannerInlineDto?) : () -> String {
    override fun invoke(): String = "sdkBannerInline=".plus(IKSdkExt.log(dto != null))
}
