package com.ogury.ed.internal

import com.dortalor.sdk.ads.DensityUtils

/** The ad an AdLayout is laid out for; AdLayout only holds it. */
internal class AdModel

/** Margins and size of an ad's layout in dp: -1 leaves a margin as it is, a size of 0 or less fills the parent. */
internal class LayoutSpec(val left: Int, val top: Int, val width: Int, val height: Int)

/** dp to pixels at the system density. */
internal object DpConverter {
    fun dpToPx(dp: Int): Int = DensityUtils.dpToPx(dp)
}
