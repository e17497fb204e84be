/*
 * Lazily builds a log line telling whether an inter config has non-empty data; a null dto or null
 * data counts as false.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.utils.IKSdkExt

class ConfigInterLog(private val dto: IKSdkProdInterDto?) : () -> String {

    override fun invoke(): String {
        return "configInter=${IKSdkExt.log(dto?.data?.isNotEmpty() == true)}"
    }
}
