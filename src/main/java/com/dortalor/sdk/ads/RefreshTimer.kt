package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

/**
 * Refresh timer of a banner: when its time runs out, TimerHandler reloads [reloadParam] through
 * [owner].
 */
class RefreshTimer(val owner: AdLoader2, val reloadParam: DortaLorAdView) : RepeatingTimer() {

    fun onTick(remainingTime: Long) {
        AdLogger.logDebug("refresh in $remainingTime")
    }
}
