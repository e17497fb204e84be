/*
 * Loads one backup ad from the controller's other-ad config, checking premium status, config
 * presence, the enable flag, unit choice and preload permission in that order, then hands the
 * chosen unit to the adapter for the configured network. Early failures report straight to the
 * listener, while the preload failure, an unknown network and the load itself go through a
 * BackupLoadCallback built from the same listener and controller.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdsScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope

class BackupAdLoader(
    private val listener: IKSdkLoadAdCoreListener?,
    private val controller: IKSdkBaseAdController,
    private val scope: CoroutineScope,
) {
    suspend fun loadBackupAd() {
        if (!IKSdkUtilsCore.canLoadAdAsync()) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            controller.showLogSdk("loadBackupAd", LogFailUserPremium)
            return
        }
        // If the application context is gone, it returns without notifying the listener.
        val ctx = WeakReference(IKBaseApplication.context()).get() ?: return
        val other = controller.getOtherAd() ?: run {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            controller.showLogSdk("loadBackupAd", LogFailNoDataToLoad)
            return
        }
        if (!other.enable) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            controller.showLogSdk("loadBackupAd", LogFailNoDataToLoad)
            return
        }

        val handler = BackupLoadCallback(listener, controller)
        // Mặc định lấy unit đầu tiên không mang nhãn "nfx"
        var adUnit = other.adData?.find { it.label != "nfx" }

        // When the onHandleFx flag is on and the controller has an mAdDto, the choice switches to
        // the first "nfx" unit; e.g. data [a, nfx] then yields the nfx unit, while [a] yields null
        // and fails below even though a non-nfx unit exists.
        if (IkmSdkCoreFunc.HandleEna.onHandleFx && controller.mAdDto != null) {
            adUnit = other.adData?.find { it.label == "nfx" }
        }

        if (adUnit == null) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }

        // enablePreload must be exactly true; null counts as disabled.
        if (other.enablePreload != true) {
            handler.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
            return
        }

        controller.showLogSdk("loadBackupAd", LogStartLoad(other))

        // adNetwork is compared with each AdNetwork value; each branch wraps the unit id in a new
        // IKAdUnitDto with 0 and passes showPriority, using 0 when it is null, while an unmatched
        // network fails through the handler.
        when (other.adNetwork) {
            AdNetwork.AD_MOB.value -> controller.admob?.loadBackupAd(
                scope, ctx,
                IKAdUnitDto(adUnit!!.adUnitId, 0),
                AdsScriptName.OPEN_ADMOB_BACKUP.value,
                other.showPriority ?: 0,
                handler
            )
            AdNetwork.AD_MANAGER.value -> controller.adGam?.loadBackupAd(
                scope, ctx,
                IKAdUnitDto(adUnit!!.adUnitId, 0),
                AdsScriptName.OPEN_ADMANAGER_BACKUP.value,
                other.showPriority ?: 0,
                handler
            )
            AdNetwork.AD_MAX.value -> controller.adMax?.loadBackupAd(
                scope, ctx,
                IKAdUnitDto(adUnit!!.adUnitId, 0),
                AdsScriptName.OPEN_MAX_BACKUP.value,
                other.showPriority ?: 0,
                handler
            )
            AdNetwork.AD_FAIR_BID.value -> controller.adFairBid?.loadBackupAd(
                scope, ctx,
                IKAdUnitDto(adUnit!!.adUnitId, 0),
                AdsScriptName.OPEN_MAX_BACKUP.value,
                other.showPriority ?: 0,
                handler
            )
            AdNetwork.AD_IK.value -> controller.adIK?.loadBackupAd(
                scope, ctx,
                IKAdUnitDto(adUnit!!.adUnitId, 0),
                AdsScriptName.OPEN_MAX_BACKUP.value,
                other.showPriority ?: 0,
                handler
            )
            else -> handler
                .onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }
    }
}
