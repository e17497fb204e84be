/*
 * Suspending call that returns the banner ad's loadCoreAd result, passing only null, 0 and false.
 */
package com.google.ik_sdk.y

import com.dortalor.android.sdk.mediation.ikad.BannerIkAd

internal class BannerLoadCoreContinuation(private val ad: BannerIkAd) {
    suspend fun invokeSuspend(): Any? =
        ad.loadCoreAd(null, null, null, null, null, 0, null, false, null)
}
