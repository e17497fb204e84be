/*
 * Supplies a fixed log message for when the reward screen fails.
 */
package com.google.ik_sdk.ads

internal object RewardFailedLog : Function0<Any?> {
    override fun invoke() = "onRewardScreenFailed"
}
