/*
 * Zero-argument supplier returning a fixed IAP-tracking-start log message on every call.
 */
package com.google.ik_sdk.billing

object LogTrackingIapStart : () -> String {
    override fun invoke() = "trackingIAP start run"
}
