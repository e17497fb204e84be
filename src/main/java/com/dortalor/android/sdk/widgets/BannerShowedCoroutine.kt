/*
 * Suspend block that finishes a successful banner show on the core view and tells the publisher
 * listener.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal class BannerShowedCoroutine(
    private val core: IKWidgetAdViewCore,
    private val adData: IKSdkBaseLoadedAd<*>,
    private val sdkAdListener: SdkAdListenerWrapper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The shimmer is hidden and the ad stored before onAdShowed fires, so a listener reacting
        // to it finds the ad already in place.
        core.hideShimmer()
        core.ccAdView = adData
        sdkAdListener.onAdShowed()
    }

}
