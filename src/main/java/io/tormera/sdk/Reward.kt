package io.tormera.sdk

/**
 * A reward earned by watching a rewarded ad; kept in the reward store until it is granted.
 */
data class Reward(
    val id: String,
    val type: AdType2,
    val isClaimed: Boolean,
    val time: Long,
    val adInstance: AdInstance,
    val clickSource: ClientInfo?,
)
