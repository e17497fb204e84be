/*
 * Returns the next ad to show. It runs checkAdExpired on the main list, takes the top entry by
 * adPriority through maxAdByOrNull and removes it with removeItemAds. Only when no entry is found
 * does it run ClearListAction over that list and repeat the same steps on the backup list,
 * returning null when both give nothing.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.format.base.IKSdkBaseAd

internal suspend fun IKSdkBaseAd<*>.nextAdFetcher(tag: Int): IKSdkBaseLoadedAd<*>? {
    checkAdExpired(mListAd, tag, mutexListAd)
    val highestPriorityAd = maxAdByOrNull(
        mListAd,
        mutexListAd,
        AdPriorityMapperA
    )
    if (highestPriorityAd != null) {
        removeItemAds(highestPriorityAd)
        showLogD("GF,store p=${highestPriorityAd.adPriority}, currentSize=${mListAd.size}")
        return highestPriorityAd
    }
    withList(mListAd, mutexListAd, ClearListAction)
    showLogD("GF,no ads to next show")

    // Check backup fallback
    checkAdExpired(mListBackupAd, tag, mutexListAdBackup)
    val backupAd = maxAdByOrNull(
        mListBackupAd,
        mutexListAdBackup,
        AdPriorityMapperB
    ) ?: return null
    removeItemBackup(backupAd)
    return backupAd
}
