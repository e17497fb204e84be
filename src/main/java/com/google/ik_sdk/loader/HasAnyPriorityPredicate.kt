/*
 * Accepts every loaded ad with adPriority zero or above and rejects only negative priorities.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object HasAnyPriorityPredicate : (IKSdkBaseLoadedAd<*>) -> Boolean {
    override fun invoke(loadedAd: IKSdkBaseLoadedAd<*>): Boolean = loadedAd.adPriority >= 0
}
