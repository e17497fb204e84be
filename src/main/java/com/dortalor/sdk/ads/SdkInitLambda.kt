/*
 * Suspending callable that passes its stored context and helper to FullScreenAd2.fetchAd.
 */
package com.dortalor.sdk.ads

import android.content.Context

class SdkInitLambda(
    private val context: Context,
    private val helper: FullScreenAd2
) {
    suspend operator fun invoke() {
        FullScreenAd2.fetchAd(context, helper)
    }
}
