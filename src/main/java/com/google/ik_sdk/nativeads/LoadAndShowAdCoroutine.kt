/*
 * Picks how to load and show a native widget ad while holding IKNativeController's shared
 * mutexWait lock, so concurrent callers run this selection one at a time. Cached adapter data is
 * fetched and the best entry is chosen by priority. If there is no entry or its network string is
 * not recognized, the work goes to showAdLoadAndShow. Otherwise the entry's network string is
 * mapped to a controller network instance. The ad is shown through showAdNetwork with a short
 * delay job, and after that job ends a fresh loadAd is started.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.IKNativeControllerBaseListener
import com.dortalor.android.sdk.format.native_ads.IKNativeControllerLoadCallback
import com.dortalor.android.sdk.format.native_ads.IKNativeControllerShowAdListener
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeAds
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.comparisons.compareBy

/**
 * Load and Show Ad where ad container is [IKWidgetAdViewCore] and load ad in layout [IkmWidgetAdLayout]
 */
internal suspend fun CoroutineScope.loadAndShowAdCoroutine(
    isClearCacheAds: Boolean,
    listener: IKNativeControllerShowAdListener,
    adUnitId: String,
    adView: IKWidgetAdViewCore,
    ikSdkNativeAdView: IkmWidgetAdLayout,
    adListener: IKNativeControllerBaseListener,
    widgetConfig: IKSdkProdWidgetDetailDto?,
    useFlowMediation: Boolean,
    isNeedShowNow: Boolean,
    handler: IKSdkShowWidgetAdListener
) {
    // withLock is inline and unlocks in a finally block, so the early return below still releases
    // the mutex.
    IKNativeController.mutexWait.withLock {
        val listAdapterData: ArrayList<SDKAdPriorityDto> =
            IKNativeController.addAndGetAdData(isClearCacheAds)
        // The highest showPriority wins, and ties go to the lowest adPriority because that value
        // is negated. Example: from (show 2, ad 3), (show 2, ad 1) and (show 1, ad 0), the entry
        // (2, 1) is selected. An empty list gives null.
        val adapterShow = listAdapterData.maxWithOrNull(
            compareBy(
                { it.showPriority }, { -it.adPriority }
            )
        )

        if (adapterShow == null) {
            IKNativeController.showAdLoadAndShow(
                isClearCacheAds,
                listener,
                adUnitId,
                adView,
                ikSdkNativeAdView,
                adListener,
                widgetConfig,
                useFlowMediation,
                isNeedShowNow,
                handler
            )

        } else {
            // Only these three network strings are recognized, and each is paired with the
            // controller's instance for that network and its enum constant.
            val adNetwork = when (adapterShow.adNetwork) {
                AdNetwork.AD_MOB.value -> IKNativeController.admob to AdNetwork.AD_MOB
                AdNetwork.AD_MANAGER.value -> IKNativeController.adGam to AdNetwork.AD_MANAGER
                AdNetwork.AD_MAX.value -> IKNativeController.adMax to AdNetwork.AD_MAX

                else -> null
            }

            // An unrecognized network string takes the same fallback as an empty list, then
            // returns without the loadAd step.
            if (adNetwork == null) {
                IKNativeController.showAdLoadAndShow(
                    isClearCacheAds,
                    listener,
                    adUnitId,
                    adView,
                    ikSdkNativeAdView,
                    adListener,
                    widgetConfig,
                    useFlowMediation,
                    isNeedShowNow,
                    handler
                )
                return
            }
            
            // A child coroutine of the receiver scope that lasts about 5 ms; it is handed to
            // showAdNetwork and awaited afterwards.
            val jobDelay = launch {
                delay(5)
            }

            IKNativeController.showAdNetwork(
                ikSdkBaseNativeAds = adNetwork.first,
                adUnitId = adUnitId,
                adView = adView,
                ikSdkNativeAdView = ikSdkNativeAdView,
                nameAdNetwork = adNetwork.second,
                adListener = adListener,
                listener = listener,
                widgetConfig = widgetConfig,
                jobDelay = jobDelay)

            // join also returns if the job is cancelled. Only after it returns is the follow-up
            // loadAd requested, with a new callback instance.
            jobDelay.join() // Chờ delay hoàn tất
            IKNativeController.loadAd(
                adUnitId,
                IKNativeControllerLoadCallback()
            )
        }
    }
}
