/*
 * Message function returning the constant log text for showing an available backup ad.
 */
package com.google.ik_sdk.nativeads

data object ShowAvailableAdLog : () -> String {
    override fun invoke() =
        "showAdNetworkBackup_ showAvailableAd"
}
