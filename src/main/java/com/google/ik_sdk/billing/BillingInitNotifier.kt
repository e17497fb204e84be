/*
 * Turns the billing-initialized callback into a no-argument function; the listener cannot be null,
 * so invoking always calls it.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.listener.pub.IKBillingHandlerListener

class BillingInitNotifier(
    private val listener: IKBillingHandlerListener,
) : () -> Unit {
    override fun invoke() {
        listener.onBillingInitialized()
    }
}
