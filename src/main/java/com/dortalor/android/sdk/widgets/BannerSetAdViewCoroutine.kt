/*
 * Suspend block that stores a loaded ad as the core's current ad view, the same assignment
 * BannerReloadedCoroutine makes.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal class BannerSetAdViewCoroutine(
    private val core: IKWidgetAdViewCore,
    private val adData: IKSdkBaseLoadedAd<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        core.ccAdView = adData
    }

}
