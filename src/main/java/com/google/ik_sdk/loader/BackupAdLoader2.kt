/*
 * Starts a backup load for an ad unit unless one is already ready. The format name selects a
 * format id that, with the unit's cache size, goes to isBackupAdReady. If a backup is ready, the
 * listener in ref gets READY_CURRENT_AD and is cleared. Otherwise the ad is marked as
 * backup-loading and loadCoreAd runs with a LoadBackupAdCallback that shares ref and scope.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.LoadBackupAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class BackupAdLoader2(
    private val ad: IKSdkBaseAd<*>,
    private val dto: IKAdUnitDto,
    private val ref: Ref.ObjectRef<IKSdkLoadAdCoreListener?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val adPlacement: String,
    private val priority: Int
) {
    
    suspend fun loadBackupAd() {
        val formatId = when (ad.adFormatName) {
            "open" -> 4
            else -> 8
        }
        // A null cacheSize is checked as 0.
        if (ad.isBackupAdReady(formatId, dto.cacheSize ?: 0)) {
            ref.element?.onAdLoadFail(IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            ref.element = null
            ad.showLogD("loadBackupAd: exist AD")
        } else {
            ad.mIsBackupAdLoading = true
            ad.showLogD("loadBackupAd start")
            val backupCallback = LoadBackupAdCallback(ad, ref, scope)
            ad.loadCoreAd(scope, context, dto, adPlacement, priority, false, backupCallback)
        }
    }
}
