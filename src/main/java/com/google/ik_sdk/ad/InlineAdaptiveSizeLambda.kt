/*
 * Derives an inline adaptive banner size from admob's reported aspect ratio, as a suspend lambda
 * that ignores its scope. Failures and a zero ratio fall back to a medium rectangle.
 */
package com.google.ik_sdk.ad

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.android.sdk.mediation.admob.BannerInlineAdmob
import kotlinx.coroutines.CoroutineScope

// Builds an inline adaptive banner size of at least 300 wide and at most 250 high; falls back to MEDIUM_RECTANGLE
internal class InlineAdaptiveSizeLambda(
    private val admob: BannerInlineAdmob,
    private val context: Context,
    private val width: Int
) : suspend (CoroutineScope) -> AdSize {
    override suspend fun invoke(scope: CoroutineScope): AdSize {
        try {
            val (adW, aspectRatio) = admob.calculatorAdSize(context)

            // This guards the division below against a zero divisor.
            if (aspectRatio == 0F) {
                return AdSize.MEDIUM_RECTANGLE
            }

            // The caller's width wins only when above 10; otherwise admob's width is used.
            val mWidth = if (width > 10) width else adW
            // The quotient is truncated: width 400 with ratio 2 gives 200, which the next check
            // raises to 300.
            var adWidth = (mWidth / aspectRatio).toInt()
            if (adWidth < 300) {
                adWidth = 300
            }
            // The height argument is the constant 250 whatever width was computed.
            return AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250)
        } catch (e: Exception) {
            return AdSize.MEDIUM_RECTANGLE
        }
    }
}
