/*
 * Turns a requested pixel width into an inline adaptive banner size at least 300 dp wide and
 * capped at 250 dp tall.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.android.sdk.mediation.gam.BannerInlineGam

class InlineAdaptiveSizeJob(
    private val gam: BannerInlineGam,
    private val context: Context,
    private val width: Int
) {
    fun run(): AdSize {
        return try {
            val (screenWidth, density) = gam.calculatorAdSize(context)
            val padding = 10
            // Zero density would make the division below infinite.
            if (density == 0f) return AdSize.MEDIUM_RECTANGLE
            val finalAdWidthPx = if (width > padding) width else screenWidth
            val adWidth = (finalAdWidthPx / density).toInt()
            val minWidth = 300
            val maxHeight = 250
            // For example, 600 px at density 3 gives 200 dp, which is raised to 300.
            val calculatedWidth = if (adWidth < minWidth) minWidth else adWidth
            AdSize.getInlineAdaptiveBannerAdSize(calculatedWidth, maxHeight)
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
