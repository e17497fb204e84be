/*
 * A no-argument factory that always builds a new BannerInlineGam.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.gam.BannerInlineGam

object BannerInlineGamFactory : Function0<BannerInlineGam?> {
    override fun invoke(): BannerInlineGam {
        return BannerInlineGam()
    }
}
