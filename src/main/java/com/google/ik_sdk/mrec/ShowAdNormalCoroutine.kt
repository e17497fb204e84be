/*
 * Picks and shows one MREC ad for an ad unit, or falls back to loading and showing one. Under
 * IKMRECController.mutexWait it gathers AdMob, Ad Manager and Max views into adList, keeps those
 * at the top adPriority and takes the one with the highest showPriority. Only a Max pick with
 * adMax set is shown; every other case calls showAdNormal$loadAndShow and returns.
 */
package com.google.ik_sdk.mrec

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.mrec.IKMRECController
import com.dortalor.android.sdk.format.mrec.ShowAdNormalCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.applovin.MRECAdMax
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.SdkDPWAdViewCore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun CoroutineScope.showAdNormalCoroutine(
    adList: ArrayList<IkmDisplayWidgetAdView>,
    adUnitId: String,
    widgetAdView: IKWidgetAdViewCore,
    baseListener: IKSdkBaseListener?,
    showListener: IKSdkShowWidgetAdListener?,
    detail: IKSdkProdWidgetDetailDto?,
    preloadFlag: Boolean,
    forceShowFlag: Boolean,
) {
    // The lock covers the whole body, including the join on the timer job, so a concurrent caller
    // waits until this show ends and loadAd has been called.
    IKMRECController.mutexWait.withLock {
        IKMRECController.`showAdNormal$addAdsToList`(preloadFlag, adList, AdNetwork.AD_MOB, 8)
        IKMRECController.`showAdNormal$addAdsToList`(preloadFlag, adList, AdNetwork.AD_MANAGER, 8)
        IKMRECController.`showAdNormal$addAdsToList`(preloadFlag, adList, AdNetwork.AD_MAX, 8)

        // If there's no ad, start loadAndShow
        if (adList.isEmpty()) {
            IKLogs.d("IKMRECController_") { ShowAdNormalLoadLog() }
            IKMRECController.`showAdNormal$loadAndShow`(preloadFlag, showListener, adUnitId, widgetAdView, baseListener, detail, forceShowFlag)
            return
        }

        // A view with no priority DTO ranks as priority 0.
        val maxPriorityView =
            adList.maxByOrNull { IKMRECController.getSDKAdPriorityDto(it)?.adPriority ?: 0 }

        if (maxPriorityView == null) {
            // There is no ad, so start loading and showing it.
            IKLogs.d("IKMRECController_") { ShowAdNormalNoPriorityViewLog() }
            IKMRECController.`showAdNormal$loadAndShow`(preloadFlag, showListener, adUnitId, widgetAdView, baseListener, detail, forceShowFlag)
            return
        }

        // Filter the adList to keep only the ads with an adPriority >= the Priority of maxPriorityView.
        val adListFilter =
            adList.filterTo(ArrayList()) { view ->
                (IKMRECController.getSDKAdPriorityDto(view)?.adPriority ?: 0) >= (IKMRECController.getSDKAdPriorityDto(maxPriorityView)?.adPriority ?: 0)
            }

        // Choose the ad to be displayed first...
        val priorityShow = adListFilter.maxByOrNull {
            ((it as SdkDPWAdViewCore).clX(it) as? SDKAdPriorityDto)?.showPriority ?: 0
        } ?: adList.firstOrNull()

        val priorityShowDto = (priorityShow as? SdkDPWAdViewCore)?.let { it.clX(it) } as? SDKAdPriorityDto

        // Check if it's adMax..., note: this is widgetAds
        var showAdMaxWaterfall: MRECAdMax? = null
        // AD_MOB is the default. It is replaced only when the chosen DTO's adNetwork matches
        // AD_MAX.value.
        var adNetwork = AdNetwork.AD_MOB

        if (priorityShowDto?.adNetwork == AdNetwork.AD_MAX.value) {
            showAdMaxWaterfall = IKMRECController.adMax
            adNetwork = AdNetwork.AD_MAX
        }

        // A chosen AdMob or Ad Manager view, a missing DTO, or a null adMax all leave this null
        // and take the load-and-show path.
        if (showAdMaxWaterfall == null) {
            // There is no ad, so start loading and showing it
            IKLogs.d("IKMRECController_") { ShowAdNormalLoadAndShowLog() }
            IKMRECController.`showAdNormal$loadAndShow`(preloadFlag, showListener, adUnitId, widgetAdView, baseListener, detail, forceShowFlag)
            return
            // Call to show..
        } else {
            // timeShow is a child of the receiver scope. It is handed to showAdNetwork and then
            // joined, so this function suspends until that task ends.
            val timeShow = launch { DelayOneSecondTask().run() }
            IKMRECController.showAdNetwork(
                showAdMaxWaterfall,
                adUnitId,
                widgetAdView,
                adNetwork,
                baseListener,
                showListener,
                detail,
                timeShow
            )
            timeShow.join()
        }

        // Load a new ad...
        IKLogs.d("IKMRECController_") { ShowAdNormalLoadAdLog() }
        // This is reached only after a show through adMax. It starts loading the next ad with a
        // new ShowAdNormalCallback.
        IKMRECController.loadAd(adUnitId, ShowAdNormalCallback())
    }
}
