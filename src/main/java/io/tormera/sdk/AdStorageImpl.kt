package io.tormera.sdk

import io.tormera.sdk.internal.storage.database.StorableReward
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reward store over the StorableReward table of the tormera database.
 */
internal fun AdStorage(dao: BaseDao<StorableReward>, logger: Logger, dispatcher: CoroutineDispatcher): AdStorage =
    object : AdStorage {
        override suspend fun insertAd(reward: Reward) = withContext(dispatcher) {
            logger.log("insert reward ${reward.id}")
            dao.insert(reward.toStorable())
        }

        // Rows are written with INSERT OR REPLACE, so an update is an insert under the same id.
        override suspend fun updateAd(reward: Reward) = insertAd(reward)

        override suspend fun deleteAd(reward: Reward) = withContext(dispatcher) {
            logger.log("delete reward ${reward.id}")
            dao.deleteByIds(listOf(reward.id))
        }

        override suspend fun getAllAds(): List<Reward> = withContext(dispatcher) {
            dao.getAll().map {
                Reward(it.id, AdType2.valueOf(it.adType), it.claimed, it.timestamp, it.advertising, it.installClickSource)
            }
        }

        // filtered leaves out the rewards already claimed.
        override suspend fun getAds(filtered: Boolean): List<Reward> =
            getAllAds().filter { !filtered || !it.isClaimed }

        override fun release() {
            CoroutineScope(dispatcher).launch { dao.deleteAll() }
        }
    }

private fun Reward.toStorable() = StorableReward(id, type.name, isClaimed, time, clickSource, adInstance)
