/*
 * Function object that reads a loaded ad's showPriority, returned as Any.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object ShowPriorityMapper : (IKSdkBaseLoadedAd<*>) -> Any {
    override fun invoke(p1: IKSdkBaseLoadedAd<*>): Any {
        return p1.showPriority
    }
}
