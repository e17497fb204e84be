/*
 * Produces a new BannerCollapseAdmob instance each time it is invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.admob.BannerCollapseAdmob

object BannerCollapseAdmobFactory : () -> Any? {
    override fun invoke(): Any? = BannerCollapseAdmob()
}
