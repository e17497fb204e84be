/*
 * Lazily builds a log line telling whether a first-ad config was parsed, by passing dto != null to
 * IKSdkExt.log.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.utils.IKSdkExt

class SdkFirstAdLog(private val dto: IKSdkFirstAdDto?) : () -> String {

    override fun invoke(): String {
        return "sdkFirstAd=${IKSdkExt.log(dto != null)}"
    }
}
