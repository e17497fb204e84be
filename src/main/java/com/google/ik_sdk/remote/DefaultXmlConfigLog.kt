/*
 * Builds a log line on demand that reports whether otherConfigData is non-empty, formatted through
 * IKSdkExt.log.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.utils.IKSdkExt

internal class DefaultXmlConfigLog(private val otherConfigData: String) : Function0<String> {
    override fun invoke(): String {
        return "getDefaultXml_ otherConfigData=${IKSdkExt.log(otherConfigData.isNotEmpty())}"
    }

}
