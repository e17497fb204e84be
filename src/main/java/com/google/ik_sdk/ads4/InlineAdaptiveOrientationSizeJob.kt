/*
 * Turns a requested pixel width into an inline adaptive banner size for the current orientation.
 * It falls back to MEDIUM_RECTANGLE on zero density or on any exception.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.android.sdk.mediation.gam.BannerInlineGam

class InlineAdaptiveOrientationSizeJob(
    private val gam: BannerInlineGam,
    private val context: Context,
    private val width: Int
) {
    fun run(): AdSize {
        return try {
            val (screenWidth, density) = gam.calculatorAdSize(context)
            val padding = 10
            if (density == 0f) return AdSize.MEDIUM_RECTANGLE
            // Widths of 10 px or less fall back to the screen width. For example, 1080 px at
            // density 2.75 gives 392 dp.
            val finalAdWidthPx = if (width > padding) width else screenWidth
            val adWidth = (finalAdWidthPx / density).toInt()
            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth)
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
