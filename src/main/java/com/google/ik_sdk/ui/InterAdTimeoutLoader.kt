/*
 * Waits a bounded time for an interstitial load to complete the deferred. It then shows the ad
 * through the SDK controller or falls back to the activity's custom native view.
 */
package com.google.ik_sdk.ui

import android.widget.TextView

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmInterAdActivityLoadAd
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.utils.IkmSdkCoreFunc
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

class InterAdTimeoutLoader(
    private val activity: IkmInterAdActivity,
    private val walf: IkmWALF,
    private val adView: IkmWidgetAdView,
    private val countDownText: TextView
) {
    suspend fun load() {
        val deferred = CompletableDeferred<Any?>()
        // The load timeout defaults to 4000 ms, and unlike the close timeout no minimum is
        // applied.
        val timeoutLoad = IKDataRepository.instance?.getConfigNCL("ik_native_ct_it")?.timeOutLoad ?: 4000L

        // withTimeoutOrNull yields null if the deferred isn't completed in time. Only a completed
        // value equal to true takes the interstitial path, and false, null or any other value
        // falls back.
        val result = withTimeoutOrNull(timeoutLoad) { InterstitialLoader(deferred).load(); deferred.await() }
        if (result == true) {
            // The ad is shown on the first value of listActivity, and first() throws
            // NoSuchElementException if that map is empty.
            IKSdkController.showInterstitialAdCoreCustom(
                IkmSdkCoreFunc.AppF.listActivity.values.first(),
                "ik_native_ct_it",
                IkmInterAdActivityLoadAd(activity, walf, adView, countDownText),
                false
            )
        } else {
            activity.showCustomNative(walf, adView, countDownText)
        }
    }
}
