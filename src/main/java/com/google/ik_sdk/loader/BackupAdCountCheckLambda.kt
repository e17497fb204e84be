/*
 * Suspending check on the backup list that runs checkAdExpired with the backup mutex, then counts
 * ads matching HasAnyPriorityPredicate against minCount.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import kotlinx.coroutines.CoroutineScope

internal class BackupAdCountCheckLambda(
    private val ad: IKSdkBaseAd<*>,
    private val expireMinutes: Int,
    private val minCount: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(receiverScope: CoroutineScope): Boolean {
        ad.checkAdExpired(ad.mListBackupAd, expireMinutes, ad.mutexListAdBackup)
        val list = ad.filterAds(ad.mListBackupAd, ad.mutexListAdBackup, HasAnyPriorityPredicate)
        // A minCount of zero or less requires one ad, so an empty filtered list gives false.
        val required = if (minCount > 0) minCount else 1
        return list.size >= required
    }
}
