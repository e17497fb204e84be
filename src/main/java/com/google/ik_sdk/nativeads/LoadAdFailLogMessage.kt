/*
 * Builds, on each call, the log text for a failed load, ending with the NO_DATA_TO_LOAD_AD code.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LoadAdFailLogMessage: () -> String {
    override fun invoke(): String {

        fun loadFailMessage(): String {
            return "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
        }

        return loadFailMessage()
    }
}
