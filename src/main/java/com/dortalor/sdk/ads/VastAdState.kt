package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse

/**
 * What a VastPlayer reports to: the loading ad, the bid answer and the load result listener.
 */
class VastAdState(
    val state: FullScreenAd2,
    val context: Context,
    val ads: DortaLorAdResponse,
    val continuation: AdLoadCallback2,
) {
    val fullScreenAd get() = state
    val response get() = ads
    val adResponse get() = ads
    val listener get() = continuation
    val adListener get() = continuation
}
