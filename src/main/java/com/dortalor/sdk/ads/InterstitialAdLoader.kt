/*
 * Suspends until the AdLoadCallback attached to a fresh HtmlAdUnit resumes the coroutine, then
 * writes that value into resultHolder for the caller to read.
 */
package com.dortalor.sdk.ads

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

internal class InterstitialAdLoader(
    private val context: Context,
    private val adLoader: FullScreenAd2,
    private val resultHolder: Ref.ObjectRef<Any?>,
) {
    suspend fun invokeSuspend() {
        val result = suspendCancellableCoroutine<Any?> { cont ->
            val adView = HtmlAdUnit(context, null)
            adView.adListener = AdLoadCallback(adLoader, cont, adView)
            adView.loadAd("https://cdn.example/interstitialv2.html")
        }
        // Reached only after resumption; if the coroutine is cancelled, a CancellationException is
        // thrown and the holder is left untouched.
        resultHolder.element = result
    }
}
