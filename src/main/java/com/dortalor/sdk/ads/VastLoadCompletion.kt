/*
 * Finishes a VAST load by logging a ready event, copying the response into the listener's
 * full-screen ad, appending an item that wraps the parsed VAST model, and then reporting the load.
 */
package com.dortalor.sdk.ads

internal class VastLoadCompletion(
    private val vastPlayer: VastPlayer,
    private val vastModel: VastAd,
) {
    fun run() {
        val listener = vastPlayer.listener!!
        AnalyticsLogger.logVastEvent(listener.context, "ready",
            listener.response.data?.network, "load")
        listener.fullScreenAd.applyResponse(listener.response)
        val fullScreenAd =
            FullScreenAdItem(
                null,
                listener.fullScreenAd.format,
                vastModel,
                listener.fullScreenAd.network ?: "unknown",
                listener.fullScreenAd.adType,
                listener.fullScreenAd.price.valueOrZero(),
            ).also { item ->
                item.contentUrl = listener.response.data?.id
            }
        // The item is added before onAdLoaded, so the callback can already find it in ads.
        listener.fullScreenAd.ads.add(fullScreenAd)
        listener.listener.onAdLoaded()
    }

}
