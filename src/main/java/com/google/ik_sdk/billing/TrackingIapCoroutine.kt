/*
 * Sends a purchase_sdk_event analytics event for one purchase, but only when purchase data exists,
 * its order ID starts with GPA ignoring case, and the product appears in a configured subscription
 * or in-app list. Subscription lists are checked first, so a product found in both is sent as a
 * subscription. The purchase token is split and sent as one or several parameters alongside
 * product, order, time and type. The tracking and subscription-detail steps swallow their own
 * exceptions, so either failing still ends with the done log.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.tracking.IKSdkTrackingHelper
import com.dortalor.android.sdk.utils.IKSdkUtilsCore

class TrackingIapCoroutine(
    private val productId: String,
    private val purchaseInfo: PurchaseInfo?
) {
    suspend fun run() {
        // A null purchaseInfo or purchaseData ends the run after a debug log.
        if (purchaseInfo?.purchaseData == null) {
            IKBillingController.showLogD("trackingIAP", PurchaseDataEmptyLog)
            return
        }
        val purchaseData = purchaseInfo.purchaseData
        if (purchaseData == null) {
            IKBillingController.showLogD("trackingIAP", PurchaseDataNotGpaLog)
            return
        }

        val orderId = purchaseData.orderId
        // An order ID such as gpa.12 passes because it is uppercased before comparing; a null ID
        // or any other prefix ends the run.
        if (orderId == null || !orderId.uppercase().startsWith("GPA")) {
            IKBillingController.showLogD("trackingIAP", PurchaseDataNotGpaLog)
            return
        }

        val config = IKBaseApplication.getInstance()?.configIAPData()
        // A product is a subscription if the app's IAP config lists it, or failing that if the
        // parsed sdk_other_product_id_sub set contains it; a parse error leaves isSub unchanged.
        var isSub = config?.listProductIDsSubscription()?.contains(productId) == true
        try {
            if (!isSub) {
                isSub = IKSdkUtilsCore.parseSubObject("sdk_other_product_id_sub").contains(productId)
            }
        } catch (t: Throwable) {
            // ignore
        }
        var isPur = false
        // In-app lists are consulted only for non-subscriptions, so at most one of isSub and isPur
        // ends up true.
        if (!isSub) {
            isPur = IKBaseApplication.getInstance()?.configIAPData()?.listProductIDsPurchase()?.contains(productId) == true
            try {
                if (!isPur) {
                    isPur = IKSdkUtilsCore.parseSubObject("sdk_other_product_id_in_app").contains(productId)
                }
            } catch (t: Throwable) {
                // ignore
            }
        }

        if (!isSub && !isPur) {
            IKBillingController.showLogD("trackingIAP", PurchaseDataNotSubLog)
            return
        }

        IKBillingController.showLogD("trackingIAP") { "start process isSub=$isSub, isPur=$isPur" }

        // A purchase token may be split into several parts
        try {
            val tokenParams = mutableListOf<Pair<String, String>>()
            // A missing token is split as an empty string.
            val tokens = IKBillingController.splitToken(purchaseInfo.purchaseData?.purchaseToken ?: "")
            // One part is sent as purchase_token; three parts become purchase_token_0,
            // purchase_token_1 and purchase_token_2. If the split yields nothing, first() throws
            // and the catch leaves out any token parameter.
            if (tokens.size <= 1) {
                try {
                    tokenParams.add("purchase_token" to (tokens.first()))
                } catch (t: Throwable) {}
            } else {
                tokens.forEachIndexed { index, token ->
                    try {
                        tokenParams.add("purchase_token_$index" to token)
                    } catch (t: Throwable) {}
                }
            }

            val params = mutableListOf<Pair<String, String>>().apply {
                add("product_id" to productId)
                add("order_id" to (purchaseInfo.purchaseData?.orderId ?: ""))
                // A missing purchase time is sent as 0; otherwise the Date's epoch milliseconds as
                // text.
                val purchaseTime = purchaseInfo.purchaseData?.purchaseTime?.time ?: 0L
                add("purchase_time" to purchaseTime.toString())
                add("product_type" to (if (isSub) "subscription" else "inapp"))
                addAll(tokenParams)
            }

            // Any exception while assembling or sending drops the whole event but does not stop
            // the detail fetch below.
            IKSdkTrackingHelper.customizeTracking("purchase_sdk_event", *params.toTypedArray())
        } catch (t: Throwable) {
            // ignore
        }

        // fetch sub detail if possible
        try {
            // Both branches fire the same detail fetch with a callback that ignores its results,
            // so nothing here changes what was tracked.
            if (isSub) {
                IKBillingController.getSubscriptionDetailAsync(productId) { _, _ -> }
            } else {
                IKBillingController.getSubscriptionDetailAsync(productId) { _, _ -> }
            }
        } catch (t: Throwable) {
            // ignore
        }

        IKBillingController.showLogD("trackingIAP") { "done $productId" }
    }
}
