/*
 * Collects subscription and in-app product IDs from app config, remote settings and other-config
 * JSON, then keeps those the billing process reports as subscribed or purchased. Results go back
 * through the caller's lists and boolean refs: IDs build up in subIds and purchaseIds, owned
 * products go into packages tagged subscription or inapp, and each flag shows whether any matched.
 */
package com.google.ik_sdk.billing

import com.google.gson.Gson
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class LoadProductIdsAction(
    private val checkRemote: Boolean,
    private val subIds: MutableList<String>,
    private val purchaseIds: MutableList<String>,
    private val subscribedFlag: Ref.BooleanRef,
    private val packages: MutableList<SdkIapPackageDto>,
    private val purchasedFlag: Ref.BooleanRef
) {
    suspend operator fun invoke(): Result<Unit> {
        // There are up to three waits of 2 seconds each, about 6 seconds in all, and each is
        // skipped once the remote config is non-empty.
        if (checkRemote) {
            // Give the remote config up to three chances to arrive
            if (IKRemoteDataManager.remoteConfigData.isEmpty()) delay(2000)
            if (IKRemoteDataManager.remoteConfigData.isEmpty()) delay(2000)
            if (IKRemoteDataManager.remoteConfigData.isEmpty()) delay(2000)
        }

        subIds.addAll(IKBaseApplication.getInstance()?.configIAPData()?.listProductIDsSubscription() ?: emptyList())
        // A failure here skips the rest of the subscription step and leaves its flag unchanged,
        // but the in-app step still runs.
        runCatching {
            subIds.addAll(IKSdkUtilsCore.parseSubObject("sdk_other_product_id_sub"))
            // This is nested so that a missing or malformed other_sub_id value skips only these
            // IDs; orEmpty turns a null parse result into an empty list.
            runCatching {
                subIds.addAll(
                    Gson().fromJson(
                        (IKDataCoreManager.otherConfig["other_sub_id"] ?: "").toString(),
                        List::class.java
                    ).orEmpty() as List<String>
                )
            }

            // distinct() drops IDs gathered twice from different sources, so each is checked and
            // packaged once; a null billing process matches nothing.
            val subscribed = subIds.distinct().filter { IKBillingController.mBillingProcess?.isSubscribed(it) == true }
            packages.addAll(subscribed.map { SdkIapPackageDto(it, "subscription") })
            subscribedFlag.element = subscribed.isNotEmpty()
        }

        purchaseIds.addAll(IKBaseApplication.getInstance()?.configIAPData()?.listProductIDsPurchase().orEmpty())
        // Only this in-app step sets the returned Result, so a failure here becomes a failure
        // value, while subscription failures above are swallowed.
        return runCatching {
            purchaseIds.addAll(IKSdkUtilsCore.parseSubObject("sdk_other_product_id_in_app"))
            runCatching {
                purchaseIds.addAll(
                    Gson().fromJson(
                        (IKDataCoreManager.otherConfig["other_pur_id"] ?: "").toString(),
                        List::class.java
                    ).orEmpty() as List<String>
                )
            }

            val purchased = purchaseIds.distinct().filter { IKBillingController.mBillingProcess?.isPurchased(it) == true }
            packages.addAll(purchased.map { SdkIapPackageDto(it, "inapp") })
            purchasedFlag.element = purchased.isNotEmpty()
        }
    }
}
