/*
 * Supplies a log message noting that the ad network showed its ad.
 */
package com.google.ik_sdk.banner

object AdNetworkShowedLog : () -> Any {
    override fun invoke() = "showAdNetwork_ onAdShowed"
}
