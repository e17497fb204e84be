package io.tormera.sdk

import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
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
    private val httpClient: HttpRequestClient,
    private val listener: ClaimRewardsListener,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) {
    private val claiming = Mutex()
    @Volatile private var count = 0

    private val networkRegistration = networkMonitor.register { state ->
        if (state.connected) CoroutineScope(dispatcher).launch { claimPending() }
    }

    fun rewardsCount(): Int = count

    suspend fun earnReward(ad: AdInstance, clickSource: ClientInfo?): Reward {
        val reward = Reward(UUID.randomUUID().toString(), ad.adType, false, System.currentTimeMillis(), ad, clickSource)
        storage.insertAd(reward)
        if (networkMonitor.currentState() != null) claimPending() else claiming.withLock { count = storage.getAds(true).size }
        return reward
    }

    suspend fun updateReward(reward: Reward) = storage.updateAd(reward)

    /**
     * Claims every unclaimed stored reward from the ad service; those it accepts are granted and removed from the
     * store, the others stay for the next try (a failed request keeps them all).
     */
    suspend fun claimPending() = claiming.withLock {
        val rewards = storage.getAds(true)
        if (rewards.isEmpty()) return@withLock
        logger.log("claim ${rewards.size} rewards")
        val body = JSONObject().put("app_key", TormeraAds.appKey).put("rewards", JSONArray(rewards.map { it.id }))
        val claimed = try {
            val answer = JSONObject(httpClient.fetchText(HttpRequestBuilder(TormeraAds.baseUrl + "rewards/claim").post(body.toString()).build()))
            answer.getJSONArray("claimed").let { ids -> (0 until ids.length()).map { ids.getString(it) }.toSet() }
        } catch (e: Exception) {
            logger.e("claim failed: $e")
            count = rewards.size
            return@withLock
        }
        val granted = rewards.filter { it.id in claimed }
        granted.forEach { storage.deleteAd(it) }
        count = rewards.size - granted.size
        if (granted.isNotEmpty()) listener.onRewardsClaimed(granted.map { it.copy(isClaimed = true) })
    }

    fun release() = networkRegistration.unregister()
}
