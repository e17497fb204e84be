/*
 * Coroutine body that marks the ad as loading and logs, then starts loadWFAd with the captured
 * scope, context and dto. The callback is `IKSdkBaseAd$loadAd$2$1`, built from callbackRef and the
 * ad.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.`IKSdkBaseAd$loadAd$2$1`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class LoadAdRunLambda(
    private val ad: IKSdkBaseAd<*>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val dto: IKAdapterDto,
    private val callbackRef: Ref.ObjectRef<Any?>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(receiverScope: CoroutineScope) {
        // The loading flag is set before loadWFAd starts. The captured scope is passed on in place
        // of receiverScope.
        ad.mIsAdLoading = true
        ad.showLogD("loadAd run")
        ad.loadWFAd(
            scope,
            context,
            dto,
            `IKSdkBaseAd$loadAd$2$1`(callbackRef, ad),
        )
    }
}
