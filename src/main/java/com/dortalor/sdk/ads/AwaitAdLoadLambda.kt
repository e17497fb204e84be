/*
 * Suspends until the ad request launched on AppScope resumes the continuation through
 * LoadCallbackBridge, then stores the resumed value in resultBox; a null adUnitId throws first.
 */
package com.dortalor.sdk.ads

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitAdLoad(
    resultBox: Ref.ObjectRef<Any?>,
    loader: AdLoader2,
) {
    resultBox.element = suspendCancellableCoroutine { cont ->
        val adUnitId = loader.adUnitId!!
        val callback = LoadCallbackBridge(loader, cont)
        AppScope.scope.launch {
            RequestRemoteAdsJob(adUnitId, callback).run(this)
        }
    }
}
