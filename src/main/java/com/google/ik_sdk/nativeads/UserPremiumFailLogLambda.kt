package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/** Log message for loadDisplayAd failing with USER_PREMIUM. */
internal object UserPremiumFailLogLambda : () -> String {
    /**
     * Same prefix as the NO_DATA_TO_LOAD_AD message; only the code differs.
     */
    override fun invoke(): String = "loadDisplayAd onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
}
