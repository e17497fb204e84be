/*
 * Suspending wrapper that returns the ad's findAd result with all three arguments null.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

class FindAdContinuation(
    private val ad: IKSdkBaseAd<*>,
) {
    suspend fun run(): Any? {
        return ad.findAd(null, null, null)
    }
}
