/*
 * Checks Utils.containAdsActivity twice, pausing 200 ms after each positive check, then returns
 * the last activity that has a non-null value from AppF's filtered map.
 */
package com.dortalor.android.sdk.utils

import android.app.Activity
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.AppF
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc.Utils
import kotlinx.coroutines.delay

private suspend fun findLastActivityCoroutine(): Activity? {
    val interstitialContainViewFound = Utils.containAdsActivity()
    if (interstitialContainViewFound) delay(200)
    // The second check is separate, so the total wait is 0, 200 or 400 ms.
    val handlerInterstitialContainViewFound = Utils.containAdsActivity()
    if (handlerInterstitialContainViewFound) delay(200)

    // An empty or null map, or any exception, yields null.
    return runCatching {
        AppF.filterActivityElements<Any, Activity>(NonNullValueFilterAlt)?.values?.lastOrNull()
    }.getOrNull()
}
