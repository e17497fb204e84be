/*
 * Creates a new BannerAdMax on each call, but only after IKApplovinHelper reports it is
 * initialized; otherwise it returns null.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.mediation.applovin.BannerAdMax
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper

object BannerAdMaxFactory : () -> BannerAdMax? {
    override fun invoke(): BannerAdMax? {
        return if (IKApplovinHelper.isInitialized()) BannerAdMax() else null
    }
}
