/*
 * Predicate that keeps only loaded ads whose adPriority is above zero.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal object HasPositivePriorityFilter : (IKSdkBaseLoadedAd<*>) -> Boolean {
    override fun invoke(ad: IKSdkBaseLoadedAd<*>): Boolean = ad.adPriority > 0
}
