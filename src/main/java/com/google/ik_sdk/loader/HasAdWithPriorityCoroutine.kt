/*
 * Runs the expiry check on the main list, then reports whether any ad there has at least
 * minPriority; the backup list is never searched.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

internal class HasAdWithPriorityCoroutine(
    private val ad: IKSdkBaseAd<*>,
    private val expiryHours: Int,
    private val minPriority: Int
) {
    suspend operator fun invoke(): Boolean {
        ad.checkAdExpired(ad.mListAd, expiryHours, ad.mutexListAd)
        return ad.findAd(ad.mListAd, ad.mutexListAd, AdPriorityAtLeastPredicate(minPriority)) != null
    }
}
