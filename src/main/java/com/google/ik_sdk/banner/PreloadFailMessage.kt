package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * A lazily built log text for a preload that failed because its context was not valid.
 */
object PreloadFailMessage : Function0<Any> {
    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ " + IKSdkErrorCode.CONTEXT_NOT_VALID
    }
}
