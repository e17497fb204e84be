package com.dortalor.sdk.ads

/**
 * Orders queued HTML units by revenue, highest first.
 */
internal class AdPriorityComparator : Comparator<HtmlAdUnit> {
    override fun compare(a: HtmlAdUnit, b: HtmlAdUnit): Int = b.revenue.compareTo(a.revenue)
}
