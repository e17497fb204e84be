/*
 * Reports whether the ad holder has a usable ad. It runs the expiry check on the main list under
 * its mutex and then looks for an entry there; only when none is found does it repeat the check
 * and lookup on the backup list.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.format.base.IKSdkBaseAd

internal class AdAvailabilityCheck(
    private val ad: IKSdkBaseAd<*>,
    private val preferMax: Boolean,
    private val expiryHours: Int
) {
    suspend operator fun invoke(): Boolean {
        ad.checkAdExpired(ad.mListAd, expiryHours, ad.mutexListAd)
        // With preferMax set, only the main list decides the answer and the backup list is never
        // checked.
        if (preferMax) {
            return ad.maxAdByOrNull(ad.mListAd, ad.mutexListAd, AdPriorityMapperC) != null
        }
        if (ad.firstAdOrNull(ad.mListAd, ad.mutexListAd) != null) return true
        // Nothing in the main list: fall back to the backup list.
        ad.checkAdExpired(ad.mListBackupAd, expiryHours, ad.mutexListAdBackup)
        return ad.maxAdByOrNull(ad.mListBackupAd, ad.mutexListAdBackup, AdPriorityMapperD) != null
    }
}
