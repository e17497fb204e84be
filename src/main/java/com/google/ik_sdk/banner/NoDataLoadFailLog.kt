/*
 * Log message for a network load that failed because there was no data to load an ad.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object NoDataLoadFailLog : () -> Any {
    override fun invoke() = "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
