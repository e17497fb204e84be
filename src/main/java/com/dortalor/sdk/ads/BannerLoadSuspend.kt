/*
 * Suspends until one HTML banner, loaded from a fixed URL, reports success or failure, then stores
 * the resumed Boolean in resultRef.
 */
package com.dortalor.sdk.ads

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

/** Tải quảng cáo banner (HTML) một lần. */
internal class BannerLoadSuspend(private val resultRef: Ref.ObjectRef<Any?>, private val loader: AdLoader2) {
    suspend fun run() {
        // If the coroutine is cancelled, the assignment never runs and resultRef keeps its old
        // element.
        resultRef.element = suspendCancellableCoroutine<Any?> { continuation ->
            val adView = HtmlAdUnit(loader.context, null)
            adView.adListener = BannerAdListener(loader, continuation, adView)
            adView.loadAd("https://cdn.example/bannerv2.html")
        }
    }
}
