package com.google.ik_sdk.nativeads

/**
 * Fixed log text for a failed backup ad show, as a supplier.
 */
internal object LoadAndShowBackupAdFailLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail"
}
