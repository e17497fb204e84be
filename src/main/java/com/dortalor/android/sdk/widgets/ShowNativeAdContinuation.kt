/*
 * Suspend block, run with a coroutine scope, that shows an already loaded ad. It hides the shimmer
 * placeholder, puts the ad into the core's view, and only then reports onAdShowed to the given
 * listener.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import kotlinx.coroutines.CoroutineScope

internal class ShowNativeAdContinuation(
    private val core: IKWidgetAdViewCore,
    private val ad: IKSdkBaseLoadedAd<*>,
    private val listener: IKShowWidgetAdListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        core.hideShimmer()
        core.setCcAdView(ad)
        listener.onAdShowed()
    }
}
