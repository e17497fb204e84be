/*
 * Wraps the callback-based remote request in a suspension point. The value stored in resultRef is
 * whatever AdResponseCallback resumes the continuation with.
 */
package com.dortalor.sdk.ads

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RequestAdSuspend(
    private val context: Context,
    private val loader: FullScreenAd2,
    private val resultRef: Ref.ObjectRef<Any?>,
) {

    // Suspends until the remote request reports back and stores the outcome in resultRef.
    suspend operator fun invoke() {
        // The request runs in MediaCacheUtils.scope, not in the suspended caller's scope.
        resultRef.element = suspendCancellableCoroutine { continuation ->
            MediaCacheUtils.scope.launch {
                // loader.adId must be set before this is invoked.
                RequestRemoteAdsJob(loader.adId!!, AdResponseCallback(context, loader, continuation))
                    .run(this)
            }
        }
    }
}
