/*
 * Clears the billing controller's initializing flag after a 20-second suspension, unless the
 * coroutine is cancelled during the wait.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import kotlinx.coroutines.delay

class ResetInitializingState {
    suspend operator fun invoke() {
        delay(20000)
        IKBillingController.mIsInitializing = false
    }
}
