/*
 * Tries to show a backup banner in a widget using the "other ad" config from IKBannerController.
 * It picks one ad unit from that config and maps the config's network string to one of the
 * controller's per-network banner objects. It then starts a single load whose outcome goes to a
 * BackupAdLoadListener built from the constructor values. If there is no enabled config, no usable
 * unit or no known network, the error given at construction goes to showFailListener instead, when
 * one is set.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.banner.BackupAdLoadListener
import com.dortalor.android.sdk.format.banner.IKBannerController
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class BannerWidgetShowCoroutine(
    val showFailListener: IKSdkShowWidgetAdListener?,
    val error: IKAdError,
    val context: Context,
    val adUnitId: String,
    val widgetAd: IKWidgetAdViewCore,
    val baseListener: IKSdkBaseListener
) {
    suspend fun showWidget() {
        val item = IKBannerController.getOtherAd()
        if (item != null && item.enable) {
            // The default pick is the first unit not labelled "nfx"; it is null if adData is null
            // or holds only "nfx" units.
            val backupAdData = item.adData?.firstOrNull { it.label != "nfx" }
            // With fx handling on, only the "nfx" unit is used
            val data = if (IkmSdkCoreFunc.HandleEna.onHandleFx && IKBannerController.mAdDto != null) {
                item.adData?.firstOrNull { it.label == "nfx" }
            } else {
                backupAdData
            }

            // data is null when fx handling is on, mAdDto is set and no "nfx" unit exists, or
            // otherwise when no non-"nfx" unit exists; this failure path reports the error without
            // logging.
            if (data != null) {
                // AD_MOB is only a starting value: each matched branch overwrites it, and when
                // nothing matches it is never used, because adNetwork is null.
                var network: AdNetwork = AdNetwork.AD_MOB
                // The config's network string is compared against each AdNetwork value in turn; a
                // string that matches none of them yields null.
                val adNetwork: IKSdkBaseBannerAd? = when (item.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        network = AdNetwork.AD_MOB
                        IKBannerController.admob
                    }
                    AdNetwork.AD_MANAGER.value -> {
                        network = AdNetwork.AD_MANAGER
                        IKBannerController.adGam
                    }
                    AdNetwork.AD_IK.value -> {
                        network = AdNetwork.AD_IK
                        IKBannerController.adIK
                    }
                    AdNetwork.AD_MAX.value -> {
                        network = AdNetwork.AD_MAX
                        IKBannerController.adMax
                    }
                    AdNetwork.AD_FAIR_BID.value -> {
                        network = AdNetwork.AD_FAIR_BID
                        IKBannerController.adFairBid
                    }
                    else -> null
                }

                if (adNetwork != null) {
                    IKLogs.d("BannerController", FullScreenAdItem)
                    // Loads one ad for the chosen unit on the controller's UI scope, with the
                    // literal arguments passed through as they are. The result goes to a
                    // BackupAdLoadListener holding the show listener, the banner object, the
                    // widget, the network and the base listener.
                    adNetwork.loadSingleAd(
                        IKBannerController.mUiScope,
                        context,
                        adUnitId,
                        data,
                        0,
                        "",
                        null,
                        true,
                        BackupAdLoadListener(
                            showFailListener,
                            adNetwork,
                            adUnitId,
                            widgetAd,
                            network,
                            baseListener
                        )
                    )
                } else {
                    showFailListener?.onAdShowFail(error)
                    IKLogs.d("BannerController", BackupShowFailNetworkLog)
                }
            } else {
                showFailListener?.onAdShowFail(error)
            }
        } else {
            // Reached when there is no other-ad config or the config is disabled.
            showFailListener?.onAdShowFail(error)
            IKLogs.d("BannerController", BackupShowFailLog)
        }
    }
}
