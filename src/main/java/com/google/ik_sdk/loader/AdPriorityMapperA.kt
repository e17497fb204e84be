/*
 * Returns a loaded ad's adPriority; nextAdFetcher passes it to maxAdByOrNull to pick the main-list
 * ad.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object AdPriorityMapperA : (IKSdkBaseLoadedAd<*>) -> Int {
    override fun invoke(p1: IKSdkBaseLoadedAd<*>): Int = p1.adPriority
}
