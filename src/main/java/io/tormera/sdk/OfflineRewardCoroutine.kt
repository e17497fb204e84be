/*
 * Refreshes the manager's pending offline reward so that its click source matches the manager's
 * current one, then persists that copy through the rewards manager and writes it back to the
 * manager.
 */
package io.tormera.sdk

// Copies the offline reward with the current click source and stores it
internal class OfflineRewardCoroutine(
    private val manager: RewardManager
) {

    suspend fun run() {
        val rewardManager = manager

        // When there is no offline reward, nothing is stored and the field stays null. Otherwise
        // every field except clickSource is carried over unchanged.
        val reward = rewardManager.offlineReward?.let { reward ->
            rewardManager.logger.log { "updateOfflineRewardClickSource - clickSource = ${rewardManager.clickSource}" }

            val updated = Reward(
                id = reward.id,
                type = reward.type,
                isClaimed = reward.isClaimed,
                time = reward.time,
                adInstance = reward.adInstance,
                clickSource = rewardManager.clickSource
            ).also { rw ->
                rewardManager.rewardsManager.updateReward(rw)
            }

            return@let updated
        }

        rewardManager.offlineReward = reward
    }
}
