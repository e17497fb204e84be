/*
 * Loads ads for a controller by running a preload pass over the adapters and a backup load at the
 * same time, then reports one outcome to the listener. A successful preload pass is enough.
 * Otherwise the backup result decides between onAdLoaded and NO_AD_FROM_SERVER.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.format.base.StartLoadAdsSequentiallyCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SequentialAdLoader(
    private val controller: IKSdkBaseAdController,
    private val scope: CoroutineScope,
    private val listener: IKSdkLoadAdCoreListener,
    private val iterator: Iterator<IKAdapterDto>
) {
    
    suspend fun loadSequentially() = coroutineScope {
        val preloadJob = async(Dispatchers.Default) {
            PreloadEnabledAdsJob(iterator, controller, scope).run()
        }
        
        // The callback completes this value; if preload fails, this method suspends until the
        // callback delivers it.
        val backupResult = CompletableDeferred<Boolean>()
        controller.loadBackupAd(scope, StartLoadAdsSequentiallyCallback(backupResult))
        
        // When preload succeeds, the backup result is not awaited.
        if (preloadJob.await()) {
            listener.onAdLoaded()
        } else {
            if (!backupResult.await()) {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            } else {
                listener.onAdLoaded()
            }
        }
    }
}
