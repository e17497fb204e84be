/*
 * Reads a loaded ad's showPriority as Any, the same value ShowPriorityMapper returns.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object ShowPriorityOrderMapper : (IKSdkBaseLoadedAd<*>) -> Any {
    override fun invoke(p1: IKSdkBaseLoadedAd<*>): Any {
        return p1.showPriority
    }
}
