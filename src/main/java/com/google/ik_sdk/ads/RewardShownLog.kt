/*
 * Supplies a fixed log message for when the reward screen shows.
 */
package com.google.ik_sdk.ads

internal object RewardShownLog : Function0<Any?> {
    override fun invoke() = "onRewardScreenShown"
}
