/*
 * Suspend lambda that registers a lifecycle observer binding the given interstitial ad to that
 * lifecycle. It never actually suspends; the work is one addObserver call.
 */
package com.google.ik_sdk.interstitial

import androidx.lifecycle.Lifecycle
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.format.intertial.IKInterstitialAdAttachLifecycleObserver

internal val AttachLifecycleCoroutine: suspend (Lifecycle, IKInterstitialAd) -> Unit = { lifecycle, ad ->
    lifecycle.addObserver(IKInterstitialAdAttachLifecycleObserver(ad, lifecycle))
}
