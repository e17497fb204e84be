package com.dortalor.android.sdk.format.rewarded

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Marks the rewarded ad destroyed with the screen that holds it, and drops its load listeners. */
class RewardAdLifecycleObserver(
    private val ad: IKRewardAd,
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        ad.isDestroyed = true
        ad.loadAdListener.clear()
        lifecycle.removeObserver(this)
    }
}
