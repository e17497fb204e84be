/*
 * Decides whether ads are removed and caches the answer with its timestamp in a shared pair on
 * IkBillingSecurity. On a cache miss it gathers remove-ad product ids from the app IAP config and
 * the sdk_other_product_id_will_remove_ads setting. It answers true when any stored IAP package
 * has one of those ids.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.billing.IkBillingSecurity
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import kotlinx.coroutines.delay

class RemoveAdsCheck {
    suspend fun check(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Reuses the cached answer while it is at most 180000 ms old; e.g. an answer stamped at
        // 1000 is still reused by a call at 181000.
        if (currentTimeMillis - IkBillingSecurity.isRemoveAds.first <= 180000) {
            return IkBillingSecurity.isRemoveAds.second
        }
        val listIdIap =
            IKBaseApplication.getInstance()?.configIAPData()?.listProductIDsRemoveAd()
        val sdkOtherProductId = IKSdkUtilsCore.parseSubObject("sdk_other_product_id_will_remove_ads")
        val list = ArrayList<String>()
        try {
            if (listIdIap != null) {
                list.addAll(listIdIap)
            }
        } catch (ex: Throwable) {
            // If adding fails, it waits 200 ms and tries once more; a second failure leaves the
            // list without those ids.
            delay(200)
            try {
                if (listIdIap != null) {
                    list.addAll(listIdIap)
                }
            } catch (ex: Throwable) {
            }
        }
        try {
            list.addAll(sdkOtherProductId)
        } catch (ex: Throwable) {
            delay(200)
            try {
                list.addAll(sdkOtherProductId)
            } catch (ex: Throwable) {
            }
        }

        val packageIapList = IkBillingSecurity.getIapPackage()

        val isRemoveAds = packageIapList.firstOrNull { item: SdkIapPackageDto ->
            list.any { p1 -> item.productId == p1 }
        } != null

        // The stamp is the time taken at the start of the call, so the list-building time and any
        // retry delays count against the cache window.
        IkBillingSecurity.isRemoveAds = Pair(currentTimeMillis, isRemoveAds)
        return IkBillingSecurity.isRemoveAds.second
    }
}
