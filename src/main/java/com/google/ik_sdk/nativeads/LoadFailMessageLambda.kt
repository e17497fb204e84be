package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Log message for loadDisplayAd failing with the given error. */
internal class LoadFailMessageLambda(private val error: IKAdError) : () -> String {
    /**
     * Unlike the code-based messages, no underscore follows onAdLoadFail here.
     */
    override fun invoke(): String = "loadDisplayAd onAdLoadFail ${error.message}"
}
