/*
 * Suspend callable that attaches a new RewardAdLifecycleObserver, built from the ad and lifecycle,
 * to that lifecycle.
 */
package com.google.ik_sdk.reward

import androidx.lifecycle.Lifecycle

import com.dortalor.android.sdk.format.rewarded.IKRewardAd
import com.dortalor.android.sdk.format.rewarded.RewardAdLifecycleObserver

class AttachLifecycleCoroutine(
    val lifecycle: Lifecycle,
    val ad: IKRewardAd) {
    /**
     * Nothing here actually suspends, and each call registers another observer instance.
     */
    suspend operator fun invoke() {
        lifecycle.addObserver(RewardAdLifecycleObserver(ad, lifecycle))
    }

}
