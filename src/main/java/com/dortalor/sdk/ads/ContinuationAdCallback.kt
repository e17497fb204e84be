/*
 * Resumes a suspended full-screen load with true, or stores the error and resumes with false. Once
 * the continuation has resumed, later calls do nothing.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation

internal class ContinuationAdCallback(private val state: FullScreenAd2, private val continuation: Continuation<Any?>) : AdLoadCallback2 {
    override fun onAdLoaded() {
        ContinuationResumer.resumeIfActive(true, continuation)
    }
    override fun onAdFailedToLoad(error: DortaLorAdError) {
        state.lastError = error
        ContinuationResumer.resumeIfActive(false, continuation)
    }
}
