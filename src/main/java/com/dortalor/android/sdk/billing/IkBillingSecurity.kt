package com.dortalor.android.sdk.billing

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBilling
import com.google.gson.Gson
import com.google.ik_sdk.billing.LoadIapPackageAction
import com.google.ik_sdk.billing.RemoveAdsCheck

/**
 * The premium gate as the ad checks read it: the purchases the billing code stored, matched
 * against the remove-ads products. IKBillingController stores them (saveIapPackage) after each
 * check of the user's purchases. Nothing stored reads as unpaid.
 */
object IkBillingSecurity {
    /** When the stored purchases were last read, and what they were. */
    var cacheIapPackage: Pair<Long, ArrayList<SdkIapPackageDto>> = Pair(0L, ArrayList())

    /** When the remove-ads answer was last worked out, and what it was. */
    var isRemoveAds: Pair<Long, Boolean> = Pair(0L, false)

    suspend fun getIapPackage(): ArrayList<SdkIapPackageDto> = LoadIapPackageAction()()

    suspend fun isRemoveShowAds(): Boolean = RemoveAdsCheck().check()

    /** Stores the held products; the gate's cached answers are worked out again from them. */
    suspend fun saveIapPackage(packages: List<SdkIapPackageDto>) {
        IKSdkDataStoreBilling.putString("sdk_iap_package", Gson().toJson(packages))
        cacheIapPackage = Pair(System.currentTimeMillis(), ArrayList(packages))
        isRemoveAds = Pair(0L, false)
    }
}
