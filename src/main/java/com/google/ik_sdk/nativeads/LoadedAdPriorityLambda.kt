package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Secondary selector (adPriority) used when picking the top loaded ad. */
internal object LoadedAdPriorityLambda : (IKSdkBaseLoadedAd<*>) -> Comparable<*>? {
    /**
     * Compared only when two ads have equal show priorities.
     */
    override fun invoke(loadedAd: IKSdkBaseLoadedAd<*>): Comparable<*>? = loadedAd.adPriority
}
