/*
 * Suspending wrapper that returns the ad's filterAds result with all three arguments null.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

class FilterAdsContinuation(
    private val ad: IKSdkBaseAd<*>,
) {
    suspend fun run(): Any? {
        return ad.filterAds(null, null, null)
    }
}
