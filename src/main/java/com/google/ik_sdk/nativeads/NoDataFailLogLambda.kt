package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/** Log message for loadDisplayAd failing with NO_DATA_TO_LOAD_AD. */
internal object NoDataFailLogLambda : () -> String {
    /**
     * Same prefix as the USER_PREMIUM message; only the code differs.
     */
    override fun invoke(): String = "loadDisplayAd onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
