/*
 * Coroutine body that forwards a click by calling onAdClick on the held IKShowWidgetAdListener and
 * ignores its scope.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import kotlinx.coroutines.CoroutineScope

internal class FullScreenClickCoroutine(private val listener: IKShowWidgetAdListener) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdClick()
    }
}
