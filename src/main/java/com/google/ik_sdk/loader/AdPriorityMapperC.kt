/*
 * Returns a loaded ad's adPriority as an Int, usable wherever a priority selector function is
 * expected.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object AdPriorityMapperC : (IKSdkBaseLoadedAd<*>) -> Int {
    override fun invoke(p1: IKSdkBaseLoadedAd<*>): Int = p1.adPriority
}
