/*
 * Loads the stored list of IAP package records, parsing their JSON with Gson, and keeps the result
 * with a timestamp in a shared pair on IkBillingSecurity.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.billing.IkBillingSecurity
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBilling

class LoadIapPackageAction {
    suspend operator fun invoke(): ArrayList<SdkIapPackageDto> {
        // A non-empty cached list is reused for three minutes
        if (
            System.currentTimeMillis() - IkBillingSecurity.cacheIapPackage.first > 180000 ||
            IkBillingSecurity.cacheIapPackage.second.isEmpty()
        ) {
            // Any read or parse exception yields an empty list, which is still cached with a fresh
            // timestamp; because an empty list fails the reuse check, the next call reads storage
            // again.
            val packageList = runCatching {
                val stringData = IKSdkDataStoreBilling.getString("sdk_iap_package", "")
                if (stringData.isBlank()) {
                    IkBillingSecurity.cacheIapPackage = Pair(System.currentTimeMillis(), ArrayList())
                    // This returns from invoke itself, so the empty list is cached on the line
                    // above because the caching steps below are skipped.
                    return arrayListOf()
                }

                val list: ArrayList<SdkIapPackageDto> = Gson().fromJson(
                    stringData,
                    object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                )
                list
            }.getOrDefault(arrayListOf())

            IkBillingSecurity.cacheIapPackage = Pair(System.currentTimeMillis(), packageList)
            return packageList
        } else {
            return IkBillingSecurity.cacheIapPackage.second
        }
    }
}
