/*
 * A single shared supplier of the disable-preload error message; invoke just calls
 * buildErrorMessage.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object DisablePreloadErrorLog : () -> String {
    override fun invoke(): String = buildErrorMessage()

    fun buildErrorMessage(): String {
        return "error ${IKSdkErrorCode.DISABLE_PRELOAD}"
    }
}
