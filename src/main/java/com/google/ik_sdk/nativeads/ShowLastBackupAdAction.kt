/*
 * Shows the latest backup native ad in a widget after a primary show has failed. It waits for
 * IKNativeController.backupAdLatest to appear, and if the ad is still missing it fails showWidget
 * with the original error. Otherwise it wraps the ad and its priorities in an
 * IkmDisplayWidgetAdView and routes it by its adNetwork string to the matching controller. The
 * show itself runs on the controller's mUiScope, and callback is wrapped in
 * ShowLastBackupAdListener.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.format.native_ads.CreateIKSdkBaseListener
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.IKSdkBaseNativeAds
import com.dortalor.android.sdk.format.native_ads.ShowLastBackupAdListener
import com.dortalor.android.sdk.format.native_ads.ShowLastBackupAdShowListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmDisplayWidgetAdView
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.showLastBackupAdAction(
    showWidget: IKSdkShowWidgetAdListener?,
    error: IKAdError,
    adPlacement: String,
    adViewCore: IKWidgetAdViewCore,
    layoutCustom: IkmWidgetAdLayout,
    listener: CreateIKSdkBaseListener,
    callback: ShowLastBackupAdShowListener,
) {
    // Give the backup ad up to two short waits to become available
    if (IKNativeController.backupAdLatest == null) {
        // Each check skips its delay once the ad is present, so the total wait is 0, 500 or 1000
        // ms.
        delay(500)
    }
    if (IKNativeController.backupAdLatest == null) {
        delay(500)
    }

    if (IKNativeController.backupAdLatest == null) {
        // showWidget is nullable, so without it this failure reaches no listener.
        showWidget?.onAdShowFail(error)
        return
    }

    val loadedAd = IKNativeController.backupAdLatest
    // A missing network or priority value falls back to an empty string or 0 in the priority DTO.
    val displayData = IkmDisplayWidgetAdView(
        loadedAd,
        SDKAdPriorityDto(
            IKNativeController.backupAdLatest?.adNetwork.orEmpty(),
            IKNativeController.backupAdLatest?.adPriority ?: 0,
            IKNativeController.backupAdLatest?.showPriority ?: 0
        ),
        "native",
    )

    // Only the AdMob, Ad Manager and MAX strings map to a controller. Any other value, including
    // null, leads to the showWidget failure below.
    val adNetwork: IKSdkBaseNativeAds? = when (IKNativeController.backupAdLatest?.adNetwork) {
        AdNetwork.AD_MOB.value -> IKNativeController.admob
        AdNetwork.AD_MANAGER.value -> IKNativeController.adGam
        AdNetwork.AD_MAX.value -> IKNativeController.adMax
        else -> null
    }

    if (adNetwork != null) {
        adNetwork.showAdWithAdView(
            IKNativeController.mUiScope,
            adPlacement,
            adViewCore,
            layoutCustom,
            "",
            displayData,
            listener,
            ShowLastBackupAdListener(callback),
        )
    } else {
        showWidget?.onAdShowFail(error)
    }
}
