/*
 * Supplies a new BannerCollapseGam instance, typed as Any, on each invocation.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.gam.BannerCollapseGam

/** Factory: BannerCollapseGam */
internal object BannerCollapseGamFactory : () -> Any {
    override fun invoke(): Any {
        return BannerCollapseGam()
    }
}
