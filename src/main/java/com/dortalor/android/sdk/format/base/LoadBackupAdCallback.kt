/*
 * Receives a backup load's result for ad and forwards it to the listener held in ref. Both paths
 * clear ad's backup-loading flag before reporting, and report empties ref before calling, so only
 * the first result reaches the listener.
 */
package com.dortalor.android.sdk.format.base

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.loader.AddBackupAdJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** A backup load's result (loadBackupAd): the ad goes to ad's backup list, then the listener held in ref hears once. */
class LoadBackupAdCallback(
    private val ad: IKSdkBaseAd<*>,
    private val ref: Ref.ObjectRef<IKSdkLoadAdCoreListener?>,
    private val scope: CoroutineScope,
) : IKSdkAdCallback<Any?> {
    override fun onAdLoaded(adNetwork: String, adsResult: IKSdkBaseLoadedAd<Any?>?) {
        scope.launchWithSupervisorJob {
            adsResult?.let { AddBackupAdJob(ad, it).run() }
            ad.mIsBackupAdLoading = false
            // A loaded call with no result is reported as a NO_DATA failure, after the flag has
            // been cleared.
            report(if (adsResult == null) IKAdError(IKSdkErrorCode.NO_DATA) else null)
        }
    }

    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        ad.mIsBackupAdLoading = false
        report(error)
    }

    private fun report(error: IKAdError?) {
        val listener = ref.element ?: return
        // Emptied before the call, so a second result finds ref empty and returns.
        ref.element = null
        if (error == null) listener.onAdLoaded() else listener.onAdLoadFail(error)
    }
}
