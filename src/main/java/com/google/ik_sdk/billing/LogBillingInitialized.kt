/*
 * Zero-argument supplier returning a fixed billing-initialized log message on every call.
 */
package com.google.ik_sdk.billing

object LogBillingInitialized : () -> String {
    override fun invoke() = "onBillingInitialized"
}
