/*
 * Loads and shows a collapsible banner through the controller's backup ("other") ad config. The
 * function reads that config and picks an ad unit by its label. It then maps the config's network
 * value to the controller's admob or adGam handler and passes loading and display to that handler.
 * Any missing piece ends the call early: the caller's original error goes to the listener and a
 * message is logged, and nothing is thrown.
 */
package com.google.ik_sdk.banner

import android.content.Context

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.banner.IKBannerCollapseController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun IKBannerCollapseController.loadCollapsibleBanner(
    context: Context, error: IKAdError, fullDto: IKSdkProdWidgetDetailDto,
    viewCache: IKWidgetAdViewCore, type: String, be: IKSdkBaseListener,
    listener: IKSdkShowWidgetAdListener?
) {
    // A null or disabled backup config leaves nothing to fall back to, so the caller's original
    // error is passed on unchanged.
    val reAdsDto = getOtherAd()
    if (reAdsDto == null || !reAdsDto.enable) {
        listener?.onAdShowFail(error)
        IKLogs.d("IKBannerCollapseC") { BackupAdShowFailSpacedLog() }
        return
    }

    // Units labelled "nfx" are only used while fx handling is on and an ad is already held
    val unitDto = reAdsDto.adData?.firstOrNull { it.label != "nfx" }
    // If fx handling is on and an ad is held but no "nfx" unit exists, adUnit becomes null and the
    // call fails, even if a non-nfx unit is present.
    val adUnit = if (IkmSdkCoreFunc.HandleEna.onHandleFx && mAdDto != null) {
        reAdsDto.adData?.firstOrNull { it.label == "nfx" }
    } else {
        unitDto
    }
    if (adUnit == null) {
        listener?.onAdShowFail(error)
        IKLogs.d("IKBannerCollapseC") { BackupAdOtherInvalidAltLog() }
        return
    }

    val network = reAdsDto.adNetwork

    // Only the admob and ad manager network values are handled; any other network string maps to
    // null and ends the call below.
    val admobRe = when (network) {
        AdNetwork.AD_MOB.value -> admob
        AdNetwork.AD_MANAGER.value -> adGam
        else -> null
    }
    if (admobRe == null) {
        listener?.onAdShowFail(error)
        IKLogs.d("IKBannerCollapseC") { BackupAdNetworkInvalidAltLog() }
        return
    }
    // Both the listener and the base listener are passed on to the chosen handler together with
    // the picked unit and the view cache.
    admobRe.loadAndShowCollapsibleAd(context, adUnit, fullDto, viewCache, type, be, listener)
}
