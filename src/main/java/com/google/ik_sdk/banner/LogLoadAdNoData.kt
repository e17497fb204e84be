/*
 * Builds the log text for a load failure with NO_DATA_TO_LOAD_AD.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LogLoadAdNoData : () -> Any? {
    override fun invoke(): Any? {
        return "loadAdForNetwork_ onAdShowFail_ " + IKSdkErrorCode.NO_DATA_TO_LOAD_AD
    }
}
