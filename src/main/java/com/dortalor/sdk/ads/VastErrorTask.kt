/*
 * Logs a VAST error event and its message, tagged with the response's network and the "load"
 * stage. It then reports the failure to the ad listener with the error's message and code. The
 * player's listener must be non-null.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

class VastErrorTask(
    private val vastPlayer: VastPlayer,
    private val vastError: VastError
) {
    suspend fun run() {
        val listener = vastPlayer.listener!!
        val networkName = listener.adResponse.data?.network
        AnalyticsLogger.logVastEvent(
            listener.context, "error", networkName, "load"
        )
        AnalyticsLogger.logVastError(
            listener.context,
            vastError.message, "load", networkName
        )

        listener.adListener.onAdFailedToLoad(
            DortaLorAdError(vastError.message, vastError.code)
        )
    }
}
