/*
 * Picks which cached ads to return, pruning expired entries before each list is read. With
 * filtering on, ads passing HasPositivePriorityFilter win when any exist. Otherwise a non-empty
 * primary list is returned, and only then is the backup list pruned and used.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

internal suspend fun ValidAdsFetcher(ad: IKSdkBaseAd<*>, shouldFilter: Boolean, expireTime1: Int): Collection<Any?> {
    ad.checkAdExpired(ad.mListAd, expireTime1, ad.mutexListAd)
    if (shouldFilter) {
        val highPriorities = ad.filterAds(ad.mListAd, ad.mutexListAd, HasPositivePriorityFilter)
        if (highPriorities.isNotEmpty()) return highPriorities
    }
    val primaryList = ad.getList(ad.mListAd, ad.mutexListAd)
    // The primary list is read again so the returned snapshot is fresh
    if (primaryList.isNotEmpty()) return ad.getList(ad.mListAd, ad.mutexListAd)
    ad.checkAdExpired(ad.mListBackupAd, expireTime1, ad.mutexListAdBackup)
    val backupList = ad.getList(ad.mListBackupAd, ad.mutexListAdBackup)
    // An empty backup yields a new empty list instead of the fetched collection.
    return if (backupList.isEmpty()) emptyList() else backupList
}
