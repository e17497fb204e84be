/*
 * Picks the best-ranked cached full-screen native ad and shows it while holding
 * IKNativeFullScreenController.mutexWait, so overlapping show requests run one at a time.
 * Candidates come from the full-screen controller, with IKNativeController's ready AdMob ad as a
 * fallback. The winner's network selects the full-screen adapter that draws it. Missing candidates
 * or an unmatched network report NOT_VALID_ADS_TO_SHOW to listener.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.IKNativeFullScreenController
import com.dortalor.android.sdk.format.native_ads.ShowAdFailRelayListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * The body runs inside withLock, so each early return@withLock still releases the mutex.
 */
suspend fun ShowAdCoroutine(listener: IKSdkShowWidgetAdListener?, uiScope: CoroutineScope, tagName: String, adView: IKWidgetAdViewCore, parent: IkmWidgetAdLayout, callback: IKSdkBaseListener, iKSdkShowAdListener: IKSdkShowWidgetAdListener) = IKNativeFullScreenController.mutexWait.withLock {
    val adsAvailable = IKNativeFullScreenController.addAndGetAdObject(false)
    // The regular native AdMob source contributes only when the full-screen list is empty, and
    // then at most one ad.
    if (adsAvailable.isEmpty()) {
        IKNativeController.admob.getReadyAd()?.let { adsAvailable.add(it) }
    }

    if (adsAvailable.isEmpty()) {
        listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return@withLock
    }

    // compareBy ranks by showPriorityGetter first and uses adPriorityGetter only to break ties;
    // for example, with equal show priorities, ad priority 5 beats 3.
    val validBestAd = adsAvailable.maxWithOrNull(compareBy(showPriorityGetter, adPriorityGetter))

    if (validBestAd == null) {
        listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return@withLock
    }

    val adNetwork = validBestAd.adNetwork

    // adNetwork is matched against the AdNetwork values; any other value, or a null adapter, takes
    // the fail path.
    val ads = when (adNetwork) {
        AdNetwork.AD_MOB.value -> IKNativeFullScreenController.admob
        AdNetwork.AD_MANAGER.value -> IKNativeFullScreenController.adGam
        AdNetwork.AD_MAX.value -> IKNativeFullScreenController.adMax
        else -> null
    } ?: run {
        listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return@withLock
    }

    // Started before the show call and joined at the end, this delay keeps the mutex held for
    // about one second after the show is issued.
    val job = IKSdkExt.launchWithSupervisorJob(uiScope) { delay(1000) }

    val displayAdView = IkmDisplayWidgetAdView(
        validBestAd,
        SDKAdPriorityDto(validBestAd.adNetwork, validBestAd.adPriority, validBestAd.showPriority),
        "native_full"
    )

    ads.showAdWithAdView(
        IKNativeFullScreenController.mUiScope, tagName, adView, parent, "", displayAdView, callback, ShowAdFailRelayListener(iKSdkShowAdListener)
    )

    job.join()
}
