/*
 * Converts dp to pixels using the system display density, rounded to the nearest pixel; at density
 * 2.75, 10 dp gives 27.5, which rounds to 28 px.
 */
package com.dortalor.sdk.ads

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object DensityUtils {
    private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }

    val Int.dpToPx: Int
        get() = (this * displayMetrics.density).roundToInt()

    fun dpToPx(dp: Int): Int = dp.dpToPx

    fun toPx(dp: Int): Int = dp.dpToPx
}
