package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Sets the loaded ad as the core's ad view.
 */
class FallbackCcViewUpdater internal constructor(
    private val core: IKWidgetAdViewCore,
    private val adData: IKSdkBaseLoadedAd<*>,
) {
    /**
     * Assigns directly instead of posting to uiScope like the show listeners.
     */
    fun invoke() {
        core.ccAdView = adData
    }
}
