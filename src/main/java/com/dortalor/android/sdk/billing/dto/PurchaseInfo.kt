package com.dortalor.android.sdk.billing.dto

import java.util.Date
import org.json.JSONObject

/**
 * A purchase as Play Billing reports it: its JSON (responseData) and signature, with the fields
 * the SDK reads parsed out of the JSON (null when it does not parse).
 */
class PurchaseInfo(val responseData: String, val signature: String?) {
    class PurchaseData(
        val orderId: String?,
        val productId: String?,
        val purchaseToken: String?,
        val purchaseTime: Date?,
    )

    val purchaseData: PurchaseData? = runCatching {
        val json = JSONObject(responseData)
        PurchaseData(
            orderId = json.optString("orderId").ifEmpty { null },
            productId = json.optString("productId").ifEmpty { null },
            purchaseToken = json.optString("purchaseToken").ifEmpty { json.optString("token") }.ifEmpty { null },
            purchaseTime = if (json.has("purchaseTime")) Date(json.getLong("purchaseTime")) else null,
        )
    }.getOrNull()
}
