/*
 * Accepts a loaded ad whose adPriority is at least minPriority, so with minPriority 2, priority 2
 * passes and 1 fails.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdPriorityAtLeastFilter(private val minPriority: Int) : (IKSdkBaseLoadedAd<*>) -> Boolean {
    override fun invoke(loadedAd: IKSdkBaseLoadedAd<*>): Boolean = loadedAd.adPriority >= minPriority
}
