/*
 * Stores ad instances as rows through a DAO. Inserts and deletes map each ad to its storage form,
 * and reads rebuild full ad objects from those rows. getAllRewards is the only read path: the
 * unclaimed and expired queries each reload every row through it and split the result on the
 * expired flag, so a row dropped there appears in neither list. Both writes log the ad ids at
 * debug level before calling the DAO. release clears the table in a coroutine on the injected IO
 * dispatcher and does not wait for it to finish.
 */
package io.tormera.sdk

import io.tormera.sdk.internal.storage.database.StorableAdvertising
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdvertisingRepository(
    private val database: BaseDao<StorableAdvertising>,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher
) : RewardRepository {

    /**
     * Ids are joined with joinToString's default ", " separator, for example "a1, a2" for two ads.
     */
    override suspend fun insertRewards(rewards: List<AdInstance>) {
        logger.logDebug(
            message = "RewardRepository: Insert rewards ${rewards.joinToString(transform = LogAdIdExtractor)}",
        )

        // Delete maps ads with the same storableMapper as insert and hands the DAO those mapped
        // rows, not bare ids.
        val models = rewards.map { AdInstance.storableMapper.map(it) }

        database.insert(entities = models.toTypedArray())
    }

    override suspend fun deleteRewards(rewards: List<AdInstance>) {
        logger.logDebug(
            message = "RewardRepository: Delete rewards ${rewards.joinToString(transform = AdIdExtractor)}",
        )

        val models = rewards.map { AdInstance.storableMapper.map(it) }

        database.delete(entities = models.toTypedArray())
    }

    override suspend fun getAllRewards(): List<AdInstance> {
        val rewards = database.getAll().mapNotNull { storable ->
            val metadataModel = storable.e ?: return@mapNotNull null
            val trackerModel = storable.f ?: return@mapNotNull null
            val configModel = storable.g ?: return@mapNotNull null
            val timingModel = storable.h ?: return@mapNotNull null
            val linksModel = storable.i ?: return@mapNotNull null
            val renderOutcomeModel = storable.j ?: return@mapNotNull null

            // Arguments are positional; for the links part the stored c is passed second, with a
            // null c turned empty by orEmpty, and b comes third.
            AdInstance(
                storable.a,
                // Unknown stored type values map to no type
                AdType.values().firstOrNull { it.value == storable.b },
                storable.c,
                storable.d,
                AdMetadata(
                    campaignId = metadataModel.a,
                    tag = metadataModel.b,
                    highlightInstallButton = metadataModel.c,
                ),
                AdvertisingTracker(
                    beacons = trackerModel.a.toList(),
                    defaultOpenMeasurement = trackerModel.b.toList(),
                    recipe1a = trackerModel.c.toList(),
                    recipe1b = trackerModel.d.toList(),
                    recipe2a = trackerModel.e.toList(),
                    recipe2b = trackerModel.f.toList(),
                    recipe2c = trackerModel.g.toList(),
                    recipe3b = trackerModel.h.toList(),
                    recipe4 = trackerModel.i.toList(),
                    recipe5 = trackerModel.j.toList(),
                ),
                AdvertisingConfig(
                    completionAllowed = configModel.a,
                    skipConfig = configModel.b?.let { skipConfigModel ->
                        AdvertisingConfig.SkipConfig(
                            offset = skipConfigModel.a,
                            duration = skipConfigModel.b,
                        )
                    },
                    infoBoxConfig = configModel.c?.let { infoBoxConfigModel ->
                        AdvertisingConfig.PromptConfig(
                            offset = infoBoxConfigModel.a,
                            duration = infoBoxConfigModel.b,
                        )
                    },
                    rewardedPlayerSettings = configModel.d,
                ),
                AdTiming(
                    startedAt = timingModel.a,
                    completed = timingModel.b,
                    completedAt = timingModel.c,
                ),
                AdLinks(
                    linksModel.a,
                    linksModel.c.orEmpty(),
                    linksModel.b,
                ),
                storable.k,
                storable.l,
                if (renderOutcomeModel.a) {
                    // A true a flag gives Skipped whatever c holds.
                    AdInstance.AdOutcome.AdOutcomeSkipped
                } else {
                    // Otherwise a present message becomes an error outcome, e.g. c = "timeout"
                    // gives AdOutcomeError("timeout"), and a null c falls back to Skipped.
                    renderOutcomeModel.c
                        ?.let { AdInstance.AdOutcome.AdOutcomeError(message = it) }
                        ?: AdInstance.AdOutcome.AdOutcomeSkipped
                }
            )
        }

        return rewards
    }

    /**
     * Each call rereads every row instead of filtering in the query.
     */
    override suspend fun getUnclaimedRewards(): List<AdInstance> {
        return getAllRewards()
            .filter { !it.expired }
    }

    override suspend fun getExpiredRewards(): List<AdInstance> {
        return getAllRewards()
            .filter { it.expired }
    }

    override fun release() {
        // A new scope is made on each call and nothing keeps its job, so release returns before
        // clearAll runs.
        CoroutineScope(context = ioDispatcher).launch {
            database.clearAll()
        }
    }
}
