/*
 * Message function returning the same text as PreloadNoDataFailLogCopy.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

data object PreloadNoDataLoadFailLog : () -> String {
    override fun invoke() =
        "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
