/*
 * Lazily supplies a fixed rewarded-screen-closed message for logging when invoked.
 */
package com.google.ik_sdk.ads

internal object RewardScreenClosedLog : () -> Any {
    override fun invoke(): Any = "onRewardScreenClosed"
}
