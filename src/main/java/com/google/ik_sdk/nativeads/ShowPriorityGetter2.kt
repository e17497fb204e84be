package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Get value showPriority of IKSdkBaseLoadedAd
 * @param it type IKSdkBaseLoadedAd
 */
object ShowPriorityGetter2: (IKSdkBaseLoadedAd<*>) -> Any {
    /**
     * Returns showPriority boxed as Any to fit this function type.
     */
    override fun invoke(it: IKSdkBaseLoadedAd<*>): Any {
        return it.showPriority
    }
}
