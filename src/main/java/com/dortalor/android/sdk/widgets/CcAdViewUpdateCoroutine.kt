/*
 * Coroutine body that, when invoked, stores the given loaded ad into core.ccAdView and ignores the
 * scope it receives.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal class CcAdViewUpdateCoroutine(
    private val core: IKWidgetAdViewCore,
    private val ad: IKSdkBaseLoadedAd<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        core.ccAdView = ad
    }
}
