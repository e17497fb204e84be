package com.dortalor.sdk.ads

/**
 * Orders loaded full-screen ads by revenue, highest first.
 */
internal class AdSortComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        ((b as FullScreenAd?)?.adRevenue ?: 0.0).compareTo((a as FullScreenAd?)?.adRevenue ?: 0.0)
}
