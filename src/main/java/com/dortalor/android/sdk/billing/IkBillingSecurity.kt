package com.dortalor.android.sdk.billing

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.google.ik_sdk.billing.LoadIapPackageAction
import com.google.ik_sdk.billing.RemoveAdsCheck

/**
 * The premium gate as the ad checks read it: the purchases the billing code stored, matched
 * against the remove-ads products. Only the part the gate reads (issue 7); the billing classes
 * are issue 17's. Nothing stored reads as unpaid.
 */
object IkBillingSecurity {
    /** When the stored purchases were last read, and what they were. */
    var cacheIapPackage: Pair<Long, ArrayList<SdkIapPackageDto>> = Pair(0L, ArrayList())

    /** When the remove-ads answer was last worked out, and what it was. */
    var isRemoveAds: Pair<Long, Boolean> = Pair(0L, false)

    suspend fun getIapPackage(): ArrayList<SdkIapPackageDto> = LoadIapPackageAction()()

    suspend fun isRemoveShowAds(): Boolean = RemoveAdsCheck().check()
}
