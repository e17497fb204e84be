/*
 * Picks an anchored adaptive banner size from the ad's reported pixel width and density, and falls
 * back to the fixed standard banner if anything throws.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd

internal class AdaptiveBannerSizeCalculation(
    private val ad: IKSdkBaseBannerAd<*>,
    private val context: Context,
) {
    operator fun invoke(): AdSize {
        try {
            val size = ad.calculatorAdSize(context)
            val adWidth = size.first
            val density = size.second
            // Converts the width to dp, so 1080 px at density 2.75 gives 392.7, truncated to 392;
            // a zero width or density requests full width instead.
            val widthDensity = if (adWidth == 0 || density == 0f) {
                AdSize.FULL_WIDTH
            } else {
                (adWidth / density).toInt()
            }
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDensity)
        } catch (e: Exception) {
            return AdSize.BANNER
        }
    }
}
