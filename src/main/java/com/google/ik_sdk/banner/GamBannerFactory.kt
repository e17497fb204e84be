/*
 * Produces a new BannerGam instance each time it is invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.gam.BannerGam

object GamBannerFactory : () -> Any? {
    override fun invoke(): Any? = BannerGam()
}
