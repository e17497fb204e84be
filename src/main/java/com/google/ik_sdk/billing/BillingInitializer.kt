/*
 * Runs the billing start-up sequence: it checks purchase history on the Default dispatcher, marks
 * the history task as executed, restores history if needed, then signals initialization.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.BillingProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillingInitializer(private val processor: BillingProcessor) {
    suspend fun run() {
        val needRestore = withContext(Dispatchers.Default) { processor.checkPurchaseHistory() }
        processor.isHistoryTaskExecuted = true
        // needRestore may be null, so only an explicit true restores history; onBillingInitialized
        // fires after either branch.
        if (needRestore == true) {
            processor.setPurchaseHistoryRestored()
            processor.billingListener?.onPurchaseHistoryRestored()
        }
        processor.billingListener?.onBillingInitialized()
    }
}
