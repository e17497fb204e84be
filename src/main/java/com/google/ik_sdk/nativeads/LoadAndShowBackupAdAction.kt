/*
 * Picks a backup native ad unit from the other-ad config that IKNativeController shares and hands
 * it to the loader for its network. Control passes three checks: the config is present and
 * enabled, an ad unit is chosen by label, and the network is known. Only then does a single load
 * start on the controller's UI scope. Results arrive later through the listener object built at
 * the end, not through this function's return, so the function can finish before the ad loads or
 * fails.
 */
package com.google.ik_sdk.nativeads

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.format.native_ads.LoadAndShowBackupAdLoadListener
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

/**
 * Loads one backup ad from the other-ad config and sends its result through
 * LoadAndShowBackupAdLoadListener. Every early exit reports messageError to listenerAdShow,
 * when one is set, and then logs.
 */
internal suspend fun loadAndShowBackupAdAction(
    adUnitId: String,
    widgetAdViewCore: IKWidgetAdViewCore,
    widgetLayout: IkmWidgetAdLayout,
    listener: IKSdkBaseListener,
    context: Context,
    listenerAdShow: IKSdkShowWidgetAdListener?,
    messageError: IKAdError
) {
    val adDto =
        IKNativeController.getOtherAd()
    if (adDto == null || !adDto.enable) {
        listenerAdShow?.onAdShowFail(messageError)
        IKLogs.d("IKNativeController_", BackupAdOtherInvalidLog)
        return
    }
    // When HandleEna.onHandleFx is on and the controller holds an mAdDto, only an entry labelled
    // nfx qualifies. Otherwise the first entry with any other label is taken, so an nfx entry is
    // skipped. A null adData gives null in both cases, and the check below turns that into an
    // early exit.
    val adUnitDto = if (IkmSdkCoreFunc.HandleEna.onHandleFx && IKNativeController.mAdDto != null) {
        // set check label fx
        adDto.adData?.find {it.label == "nfx"}
    } else {
        adDto.adData?.firstOrNull { it.label != "nfx" }
    }

    if (adUnitDto == null) {
        listenerAdShow?.onAdShowFail(messageError)
        IKLogs.d("IKNativeController_") { backupAdUnitInvalidLog }
        return
    }

    // adNetwork defaults to AD_MOB, but each matched branch below reassigns it. It is read only
    // after the null check, so the loader never sees the default.
    var adNetwork = AdNetwork.AD_MOB
    val baseNativeAds = when (adDto.adNetwork) {
        AdNetwork.AD_MOB.value -> {
            adNetwork = AdNetwork.AD_MOB; IKNativeController.admob
        }
        AdNetwork.AD_MANAGER.value -> {
            adNetwork = AdNetwork.AD_MANAGER; IKNativeController.adGam
        }
        AdNetwork.AD_MAX.value -> {
            adNetwork = AdNetwork.AD_MAX; IKNativeController.adMax
        }
        else -> null
    }

    if (baseNativeAds == null) {
        listenerAdShow?.onAdShowFail(messageError)
        IKLogs.d("IKNativeController_", BackupAdNetworkInvalidLog)
        return
    }

    IKLogs.d("IKNativeController_") { loadAndShowBackupTimeoutLog }
    // timeOut is 0 and isBackupAd is true. The network is passed boxed in a Ref.ObjectRef, a
    // mutable holder, which carries the value chosen by the matched branch.
    baseNativeAds.loadSingleAd(
        coroutineScope = IKNativeController.mUiScope,
        context = context,
        nativeId = adUnitId,
        adUnitDto = adUnitDto,
        timeOut = 0,
        adsType = "",
        listenerDelay = null,
        isBackupAd = true,
        listener = LoadAndShowBackupAdLoadListener(
            showAdListener = listenerAdShow,
            adLoader = baseNativeAds,
            screen = adUnitId,
            adView = widgetAdViewCore,
            adLayout = widgetLayout,
            adNetwork = Ref.ObjectRef<AdNetwork>().apply { element = adNetwork },
            listener = listener
        )
    )
}
