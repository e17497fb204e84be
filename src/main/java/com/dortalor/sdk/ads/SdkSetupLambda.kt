/*
 * Suspending callable that passes its stored context and helper to FullScreenAd2.fetchFallbackAd.
 */
package com.dortalor.sdk.ads

import android.content.Context

class SdkSetupLambda(
    private val context: Context,
    private val helper: FullScreenAd2
) {
    suspend operator fun invoke() {
        FullScreenAd2.fetchFallbackAd(context, helper)
    }
}
