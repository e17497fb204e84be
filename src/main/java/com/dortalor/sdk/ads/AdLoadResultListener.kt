/*
 * Turns the callback-style load result into a coroutine resumption: a failure records the error on
 * the loader and resumes with false, and a success resumes with true.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation

class AdLoadResultListener(
    private val loader: FullScreenAd2,
    private val continuation: Continuation<Any?>,
) : AdLoadCallback2 {

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // Stored before resuming so code that continues after the false result can read the error
        // from the loader.
        loader.lastError = error
        continuation.resumeIfActive(false)
    }

    override fun onAdLoaded() {
        continuation.resumeIfActive(true)
    }
}
