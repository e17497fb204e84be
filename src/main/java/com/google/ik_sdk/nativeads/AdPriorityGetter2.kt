package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Get value adPriority of IKSdkBaseLoadedAd
 * @param it type IKSdkBaseLoadedAd
 */
object AdPriorityGetter2: (IKSdkBaseLoadedAd<*>) -> Any {
    /**
     * Returns adPriority boxed as Any to fit this function type.
     */
    override fun invoke(it: IKSdkBaseLoadedAd<*>): Any {
        return it.adPriority
    }
}
