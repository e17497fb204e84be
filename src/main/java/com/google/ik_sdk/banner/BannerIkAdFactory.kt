/*
 * Creates a new BannerIkAd on each call and returns it typed only as Any.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.ikad.BannerIkAd

object BannerIkAdFactory : () -> Any {
    override fun invoke(): Any = BannerIkAd()
}
