/*
 * Builds, only when invoked, a log line that reports only whether a banner-collapse DTO was
 * parsed, not its contents.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.utils.IKSdkExt

class BannerCollapseLog(val dto: IKSdkBannerCollapseDto?) : () -> String {
    override fun invoke(): String = "sdkBannerCl=${IKSdkExt.log(dto != null)}"
}
