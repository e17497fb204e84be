/*
 * Calls loadAndShowCollapsibleAd on the held BannerCollapseGam, passing null for all seven
 * arguments.
 */
package com.google.ik_sdk.ads4

import com.dortalor.android.sdk.mediation.gam.BannerCollapseGam

/** Resumes [BannerCollapseGam.loadAndShowCollapsibleAd]. */
class BannerCollapseLoadContinuation(val gam: BannerCollapseGam) {
    suspend fun run() =
        gam.loadAndShowCollapsibleAd(null, null, null, null, null, null, null)
}
