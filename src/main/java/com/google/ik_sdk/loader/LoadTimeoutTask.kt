/*
 * Waits for loadTimeOut, then checks whether the ad finished loading. If it did not, the task
 * marks it timed out, notifies the timeout listener and tracks a LOADING_AD_TIMEOUT failure.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadTimeoutTask(
    private val timeoutAd: IKSdkHandleTimeoutAd<*>,
    private val baseAd: IKSdkBaseAd<*>,
    private val placement: String
) {
    suspend fun run(scope: CoroutineScope) {
        // The id is read before the delay, and a null id is tracked as an empty string.
        val idAd = timeoutAd.idAds.adUnitId?.trim() ?: ""
        delay(timeoutAd.loadTimeOut)
        // Locking on the scope serialises this check with any other code that locks the same scope
        // object.
        synchronized(scope) {
            if (!timeoutAd.isAdLoadDone) {
                timeoutAd.isAdTimeOut = true
                timeoutAd.listenerTimeout?.onAdFailedToLoad(
                    timeoutAd.adNetworkName,
                    IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT)
                )
                // A null adPriority is tracked as 0.
                baseAd.trackAdLoadFail(
                    timeoutAd.startLoadTime,
                    timeoutAd.idAds.adPriority ?: 0,
                    idAd,
                    placement,
                    IKSdkErrorCode.LOADING_AD_TIMEOUT.message,
                    IKSdkErrorCode.LOADING_AD_TIMEOUT.code.toString()
                )
                // Clearing the listener stops later calls through this field.
                timeoutAd.listenerTimeout = null
            }
        }
    }
}
