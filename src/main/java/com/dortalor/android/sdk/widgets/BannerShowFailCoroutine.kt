/*
 * Suspend block that carries one show error into the wrapped listener once launched on the main
 * dispatcher.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

internal class BannerShowFailCoroutine(
    private val sdkAdListener: SdkAdListenerWrapper,
    private val error: IKAdError,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sdkAdListener.onAdShowFail(error)
    }

}
