/*
 * Suspending check that runs checkAdExpired on the primary list and its mutex, then counts ads
 * passing AdPriorityAtLeastFilter(filterValue) against minCount.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import kotlinx.coroutines.CoroutineScope

internal class AdCountCheckLambda(
    private val ad: IKSdkBaseAd<*>,
    private val expireMinutes: Int,
    private val minCount: Int,
    private val filterValue: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(receiverScope: CoroutineScope): Boolean {
        ad.checkAdExpired(ad.mListAd, expireMinutes, ad.mutexListAd)
        val list = ad.filterAds(ad.mListAd, ad.mutexListAd, AdPriorityAtLeastFilter(filterValue))
        // A minCount of zero or less still needs one match: minCount 0 with one match gives true,
        // while minCount 3 with two matches gives false.
        val required = if (minCount > 0) minCount else 1
        return list.size >= required
    }
}
