package com.dortalor.android.sdk.format.intertial

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Marks the interstitial destroyed with the screen that holds it. */
class IKInterstitialAdAttachLifecycleObserver(
    private val ad: IKInterstitialAd,
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        ad.isDestroyed = true
        lifecycle.removeObserver(this)
    }
}
