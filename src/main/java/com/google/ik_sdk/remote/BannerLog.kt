/*
 * Builds a log message recording whether a banner config is present, and the text is produced only
 * when invoked.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.utils.IKSdkExt

internal class BannerLog(private val dto: IKSdkBannerDto?) : Function0<String> {
    override fun invoke(): String = "sdkBanner=${IKSdkExt.log(dto != null)}"
}
