/*
 * Creates a new BannerAdmob on each call; the return type is nullable, yet this code never returns
 * null.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.admob.BannerAdmob

object BannerAdmobFactory : () -> BannerAdmob? {
    override fun invoke(): BannerAdmob? {
        return BannerAdmob()
    }
}
