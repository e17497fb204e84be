/*
 * Passes a loaded ad only when its adPriority is greater than or equal to minPriority.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdPriorityAtLeastPredicate(private val minPriority: Int) : (IKSdkBaseLoadedAd<*>) -> Boolean {
    override fun invoke(loadedAd: IKSdkBaseLoadedAd<*>): Boolean = loadedAd.adPriority >= minPriority
}
