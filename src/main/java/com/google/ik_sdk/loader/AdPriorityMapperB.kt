/*
 * Returns a loaded ad's adPriority; nextAdFetcher passes it to maxAdByOrNull for the backup list.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object AdPriorityMapperB : (IKSdkBaseLoadedAd<*>) -> Int {
    override fun invoke(p1: IKSdkBaseLoadedAd<*>): Int = p1.adPriority
}
