/*
 * Suspend block that hands the captured show error to the wrapped listener, the same body as
 * BannerShowFailCoroutine.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

internal class BannerShowFailForwardCoroutine(
    private val sdkAdListener: SdkAdListenerWrapper,
    private val error: IKAdError,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sdkAdListener.onAdShowFail(error)
    }

}
