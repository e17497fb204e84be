/*
 * Classifies a purchase as a subscription or a one-time product, returning "subs" or "inapp".
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import com.dortalor.android.sdk.billing.BillingProcessor
import org.json.JSONObject

internal class PurchaseTypeResolver(
    private val processor: BillingProcessor,
    private val purchaseJson: JSONObject?,
) {
    suspend fun resolve(): String {
        val payload = processor.purchasePayload()
        // A payload starting with subs is checked first; otherwise any autoRenewing key, even with
        // a false value, means subs; a null JSON falls through to inapp.
        if (!TextUtils.isEmpty(payload) && payload.startsWith("subs")) return "subs"
        if (purchaseJson?.has("autoRenewing") == true) return "subs"
        return "inapp"
    }
}
