/*
 * Matches stored user billing records against purchases known to the controller's billing process
 * and appends each match to the supplied list. For each record whose end date parses and does not
 * fall after the current time, every in-app and subscription id is looked up and tagged "inapp" or
 * "subscription" when its order id equals the record's. A record that fails to parse or throws is
 * skipped without stopping the loop.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail

class PurchaseRestoreCollector(
    private val userBillingDetails: List<UserBillingDetail>,
    private val restoredPurchases: java.util.ArrayList<SdkIapPackageDto>,
    private val dateFormat: java.text.SimpleDateFormat,
    private val inappProductIds: java.util.ArrayList<String>,
    private val subscriptionIds: java.util.ArrayList<String>,
) {
    fun collect(): java.util.ArrayList<SdkIapPackageDto> {
        for (userBillingDetail in userBillingDetails) {
            try {
                val endDate = dateFormat.parse(userBillingDetail.endDate)
                val now = java.util.Date()
                // Keeps only records ending at or before now; an end date of yesterday passes, one
                // of tomorrow is skipped.
                if (endDate != null && !endDate.after(now)) {
                    for (productId in inappProductIds) {
                        val orderId = IKBillingController.mBillingProcess?.getPurchaseInfo(productId)?.purchaseData?.orderId
                        // Duplicates are not filtered: a product is added once for every record
                        // whose order id it matches.
                        if (orderId == userBillingDetail.orderId) {
                            restoredPurchases.add(SdkIapPackageDto(productId, "inapp"))
                        }
                    }
                    for (productId in subscriptionIds) {
                        val orderId = IKBillingController.mBillingProcess?.getSubscriptionPurchaseInfo(productId)?.purchaseData?.orderId
                        if (orderId == userBillingDetail.orderId) {
                            restoredPurchases.add(SdkIapPackageDto(productId, "subscription"))
                        }
                    }
                }
            } catch (e: Exception) {
                // Skip entries that fail to process.
            }
        }
        // Returns the same list instance that was passed in, with the matches appended.
        return restoredPurchases
    }
}
