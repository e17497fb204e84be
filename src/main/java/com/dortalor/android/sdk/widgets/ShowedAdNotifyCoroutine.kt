/*
 * Suspend block that reads the core's current listener when it runs and tells it the widget was
 * shown.
 */
package com.dortalor.android.sdk.widgets

import kotlinx.coroutines.CoroutineScope

internal class ShowedAdNotifyCoroutine(
    private val core: IKWidgetAdViewCore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // call show without error
        val nativeAdListener = core.mCurrentListener
        // With no current listener set, nothing is called.
        nativeAdListener?.onAdShowed()
    }

}
