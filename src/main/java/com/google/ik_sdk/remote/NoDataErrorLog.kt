/*
 * Builds, only when invoked, the log line for the no-data-to-load-ad error code.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object NoDataErrorLog : () -> String {
    override fun invoke(): String = "error ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
