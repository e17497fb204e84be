/*
 * Adds one purchase to the shared cache under its mutex and flushes, only when the product id is
 * absent, so this never replaces an existing entry or flushes for it.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingCache
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

class StorePurchaseCoroutine(
    private val cache: BillingCache,
    private val productId: String,
    private val orderData: String,
    private val sig: String?
) {
    suspend fun store() {
        val  mutex = cache.mutex
        /* update the purchase cache */
        mutex.lock()
        try {
            if (!cache.data.containsKey(productId)) {
                val info =
                    PurchaseInfo(orderData, sig)
                cache.data[productId] = info
                cache.flush()
            }
        } finally {
            mutex.unlock()
        }
    }
}
