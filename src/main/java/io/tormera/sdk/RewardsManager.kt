package io.tormera.sdk

import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the rewards earned by watching rewarded ads. A reward earned offline is stored and granted
 * once the device is online again; online it is granted at once.
 */
internal class RewardsManager(
    private val storage: AdStorage,
    private val networkMonitor: NetworkMonitor,
    private val listener: ClaimRewardsListener,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) {
    private val claiming = Mutex()
    private var count = 0

    private val networkRegistration = networkMonitor.register { state ->
        if (state.connected) CoroutineScope(dispatcher).launch { claimPending() }
    }

    fun rewardsCount(): Int = count

    suspend fun earnReward(ad: AdInstance, clickSource: ClientInfo?): Reward {
        val reward = Reward(UUID.randomUUID().toString(), ad.adType, false, System.currentTimeMillis(), ad, clickSource)
        storage.insertAd(reward)
        if (networkMonitor.currentState() != null) claimPending() else count = storage.getAds(true).size
        return reward
    }

    suspend fun updateReward(reward: Reward) = storage.updateAd(reward)

    /** Grants every unclaimed stored reward and removes it from the store. */
    suspend fun claimPending() = claiming.withLock {
        val rewards = storage.getAds(true)
        if (rewards.isEmpty()) return@withLock
        logger.log("claim ${rewards.size} rewards")
        rewards.forEach { storage.deleteAd(it) }
        count = 0
        listener.onRewardsClaimed(rewards.map { it.copy(isClaimed = true) })
    }

    fun release() = networkRegistration.unregister()
}
