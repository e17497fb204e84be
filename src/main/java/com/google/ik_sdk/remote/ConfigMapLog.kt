/*
 * Supplies a log line that reports only whether configMap is non-empty, through the Boolean log()
 * extension.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.utils.IKSdkExt.log

data class ConfigMapLog(val configMap: String) : () -> String {
    override fun invoke(): String = "configMap=${configMap.isNotEmpty().log()}"
}
