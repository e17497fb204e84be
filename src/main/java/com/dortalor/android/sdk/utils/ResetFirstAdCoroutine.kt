package com.dortalor.android.sdk.utils

import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.SdkF

// Cancels the pending job, then clears the first-ad flag after 30 seconds.
private suspend fun resetFirstAdCoroutine() {
    // Cancel failures are swallowed so the timed reset still proceeds.
    kotlin.runCatching { SdkF.mJob.cancel() }
    kotlinx.coroutines.delay(1000 * 30)
    SdkF.onHandleFirstAd = false
}
