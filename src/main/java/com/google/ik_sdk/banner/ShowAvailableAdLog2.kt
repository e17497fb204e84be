/*
 * Log message noting that an ad network showed an ad it already had available.
 */
package com.google.ik_sdk.banner

object ShowAvailableAdLog2 : () -> Any {
    override fun invoke() = "showAdNetwork_ showAvailableAd"
}
