package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * A lazily built log text for a retried preload, the same text as for a preload with no screen id.
 */
object PreloadNoScreenIdRetryMessage : Function0<Any> {
    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ " + IKSdkErrorCode.NO_SCREEN_ID_AD
    }
}
