/*
 * Supplies the fixed log text for showing an available backup ad.
 */
package com.google.ik_sdk.banner

object ShowAvailableAdLog : () -> String {
    override fun invoke(): String = "showAdNetworkBackup_ showAvailableAd"
}
