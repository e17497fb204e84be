/*
 * Handles a failed splash ad show: it notifies the listener on the main thread, logs the error,
 * checks for remote config updates and resets the interstitial frequency.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.db.IkmSdkCacheFunc
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

internal class SplashAdFailHandler(
    private val adListener: IKShowAdListener?,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val startTime: Long,
) : (IKAdError) -> Unit {

    override fun invoke(error: IKAdError) {
        with(IKSdkExt) {
            IKSdkController.mUiScope.launchWithSupervisorJob(Dispatchers.Main) {
                // The result is set before the listener is told, so the caller already sees an
                // empty call id when the listener runs; this block is queued on Main, so it may
                // run after the steps below.
                resultRef.element = IKShowCallId.EMPTY
                adListener?.onAdShowFailed(error)
            }
        }
        IKSdkController.showLogSdk("showSplashScreenAd") {
            "onAdShowFail error=$error"
        }
        IKRemoteDataManager.checkUpdateRemoteConfig()
        IkmSdkCacheFunc.AD.resetInterAdFrequency()
    }
}
