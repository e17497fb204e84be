package io.tormera.sdk.internal.storage.database

import io.tormera.sdk.AdInstance
import io.tormera.sdk.ClientInfo

/**
 * A reward earned by watching an ad, kept until it is claimed. adType came with schema version 2,
 * installClickSource with version 3.
 */
class StorableReward(
    @JvmField val id: String,
    @JvmField val adType: String,
    @JvmField val claimed: Boolean,
    @JvmField val timestamp: Long,
    @JvmField val installClickSource: ClientInfo?,
    @JvmField val advertising: AdInstance,
)
