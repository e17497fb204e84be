/*
 * Runs LoadNativeAdsCoroutine with the IO dispatcher's scope as its receiver, and suspends until
 * it and any coroutine it launches finish.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadNativeAdInBackground(
    placement: String,
    listener: IKSdkLoadAdCoreListener
) = withContext(Dispatchers.IO) {
    LoadNativeAdsCoroutine(
        placement,
        listener
    )
}
