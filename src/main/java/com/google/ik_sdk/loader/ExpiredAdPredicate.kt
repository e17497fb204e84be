/*
 * Marks a loaded ad for discarding: true when it holds no loadedAd or already has isRemove set.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object ExpiredAdPredicate : (IKSdkBaseLoadedAd<*>) -> Boolean {
    override fun invoke(p1: IKSdkBaseLoadedAd<*>): Boolean =
        p1.loadedAd == null || p1.isRemove
}
