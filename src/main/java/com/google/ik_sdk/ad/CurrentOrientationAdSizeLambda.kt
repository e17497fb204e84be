/*
 * Computes a banner AdSize from the aspect ratio that admob reports for the context, running as a
 * suspend lambda whose scope is unused. Any exception, or a zero ratio, yields the fixed medium
 * rectangle.
 */
package com.google.ik_sdk.ad

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.android.sdk.mediation.admob.BannerInlineAdmob
import kotlinx.coroutines.CoroutineScope

// Builds a current-orientation inline adaptive banner size; falls back to MEDIUM_RECTANGLE
internal class CurrentOrientationAdSizeLambda(
    private val admob: BannerInlineAdmob,
    private val context: Context,
    private val width: Int
) : suspend (CoroutineScope) -> AdSize {
    override suspend fun invoke(scope: CoroutineScope): AdSize {
        try {
            val (adW, aspectRatio) = admob.calculatorAdSize(context)

            // A zero ratio is the divisor below, so it is rejected before dividing.
            if (aspectRatio == 0F) {
                return AdSize.MEDIUM_RECTANGLE
            }

            // A caller width of 10 or less is treated as unset, and the width reported by admob is
            // used instead.
            val mWidth = if (width > 10) width else adW
            // Int divided by Float, then truncated: width 320 with ratio 1.5 gives 213.33, so 213.
            val adHeight = (mWidth / aspectRatio).toInt()
            return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                context,
                adHeight
            )
        } catch (e: Exception) {
            return AdSize.MEDIUM_RECTANGLE
        }
    }
}
