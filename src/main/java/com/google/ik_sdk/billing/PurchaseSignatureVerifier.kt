/*
 * Checks a Play Billing purchase's signature; when it verifies, the purchase goes into the
 * processor's subscription or product cache and is reported as purchased. A failed check reports
 * an invalid-signature error, and an exception during parsing or processing reports a general
 * error.
 */
package com.google.ik_sdk.billing

import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.billing.BillingProcessor
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import org.json.JSONObject

class PurchaseSignatureVerifier(
    private val purchase: Purchase,
    private val processor: BillingProcessor
) {
    suspend fun verify() {
        val originalJson = purchase.originalJson
        val signature = purchase.signature
        try {
            val jsonObj = JSONObject(originalJson)
            val productId = jsonObj.getString("productId")
            if (processor.verifyPurchaseSignature(productId, originalJson, signature)) {
                val purchaseType =
                    processor.detectPurchaseTypeFromPurchaseResponseData(jsonObj)
                // Only a detected type of "subs" selects the subscription cache; any other value
                // falls back to products.
                val cache = when (purchaseType) {
                    "subs" -> processor.cachedSubscriptions
                    else -> processor.cachedProducts
                }
                cache.put(productId, originalJson, signature)
                // The purchase is cached even when no listener is set; only the report is skipped.
                if (processor.billingListener != null) {
                    val details = PurchaseInfo(originalJson, signature)
                    processor.reportProductPurchased(productId, details, null)
                }
            } else {
                processor.reportBillingError(
                    IKSdkBillingErrorCode.BILLING_ERROR_INVALID_SIGNATURE,
                    null
                )
            }
        } catch (e: Exception) {
            // A missing productId makes getString throw, so it ends up here too.
            processor.reportBillingError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, e)
        }
        // Clearing the saved payload runs after success and after both error paths, because
        // exceptions are caught above.
        processor.savePurchasePayload(null)
    }
}
