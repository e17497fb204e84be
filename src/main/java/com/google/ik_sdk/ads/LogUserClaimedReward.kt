/*
 * A stateless singleton supplying the fixed log message for a claimed reward.
 */
package com.google.ik_sdk.ads

object LogUserClaimedReward : Function0<String> {
    override fun invoke(): String = "onUserClaimedReward"
}
