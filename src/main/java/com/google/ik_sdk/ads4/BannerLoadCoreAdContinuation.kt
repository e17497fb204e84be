/*
 * Calls loadCoreAd on the held BannerGam with only null, zero and false arguments.
 */
package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.mediation.gam.BannerGam

/** Resumes [BannerGam.loadCoreAd]. */
class BannerLoadCoreAdContinuation(val gam: BannerGam) {
    suspend fun run() =
        gam.loadCoreAd(null, null, null, null, null, 0, null, false, null)
}
