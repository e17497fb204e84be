/*
 * Snapshot of what an ad screen renders: the display mode, online and rewarded flags, a name, an
 * optional icon and a count of unclaimed rewards.
 */
package io.tormera.sdk

import androidx.compose.ui.graphics.ImageBitmap

data class AdUiState(
    val viewType: AdDisplayMode?,
    val isOnline: Boolean,
    val isRewarded: Boolean,
    val name: String,
    val iconBitmap: ImageBitmap?,
    val unclaimedRewards: Int,
) {
    /**
     * iconBitmap is printed through its own toString, or as null when there is no icon.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("AppInstallMeta(")
            append("viewType=$viewType")
            append(", isOnline=$isOnline")
            append(", isRewarded=$isRewarded")
            append(", name=$name")
            append(", iconBitmap=$iconBitmap")
            append(", unclaimedRewards=$unclaimedRewards")
            append(')')
        }.toString()
    }
}
