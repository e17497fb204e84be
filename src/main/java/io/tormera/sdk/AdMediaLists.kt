/*
 * Holds ten lists of tracking URL strings, one per ad event, from impression and reward through
 * skip to each video progress point. The toString override is there because the generated one
 * would print each array's identity hash; it prints the elements instead.
 */
package io.tormera.sdk

data class AdMediaLists(
    @JvmField val impression: Array<String>,
    @JvmField val rewardClick: Array<String>,
    @JvmField val rewardImpression: Array<String>,
    @JvmField val skip: Array<String>,
    @JvmField val adReward: Array<String>,
    @JvmField val videoStart: Array<String>,
    @JvmField val video1stQuartile: Array<String>,
    @JvmField val videoMidpoint: Array<String>,
    @JvmField val video3rdQuartile: Array<String>,
    @JvmField val videoEnd: Array<String>
) {
    /**
     * Fields are printed in declaration order, each through contentToString, so an empty list
     * shows as [].
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("StorableAdTracker(")
            append("impression=${impression.contentToString()}")
            append(", rewardClick=${rewardClick.contentToString()}")
            append(", rewardImpression=${rewardImpression.contentToString()}")
            append(", skip=${skip.contentToString()}")
            append(", adReward=${adReward.contentToString()}")
            append(", videoStart=${videoStart.contentToString()}")
            append(", video1stQuartile=${video1stQuartile.contentToString()}")
            append(", videoMidpoint=${videoMidpoint.contentToString()}")
            append(", video3rdQuartile=${video3rdQuartile.contentToString()}")
            append(", videoEnd=${videoEnd.contentToString()}")
            append(')')
        }.toString()
    }
}
