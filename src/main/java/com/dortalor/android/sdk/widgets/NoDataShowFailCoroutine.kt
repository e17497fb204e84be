/*
 * Coroutine body that reports a show failure to an SdkAdListenerWrapper, always with an IKAdError
 * built from IKSdkErrorCode.NO_DATA_TO_LOAD_AD.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

internal class NoDataShowFailCoroutine(private val listener: SdkAdListenerWrapper) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}
