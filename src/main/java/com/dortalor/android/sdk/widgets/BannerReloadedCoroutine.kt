/*
 * Suspend block, launched on the main dispatcher, that swaps a reloaded banner ad into the core
 * view.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal class BannerReloadedCoroutine(
    private val core: IKWidgetAdViewCore,
    private val adData: IKSdkBaseLoadedAd<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Overwrites any earlier ad and does not hide the shimmer or notify the listener.
        core.ccAdView = adData
    }

}
