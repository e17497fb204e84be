package io.tormera.sdk

/** Told of the rewards granted to the user. */
fun interface ClaimRewardsListener {
    fun onRewardsClaimed(rewards: List<Reward>)
}
