package io.tormera.sdk.internal.storage.database

import io.tormera.sdk.AdDestinations
import io.tormera.sdk.AdMediaLists
import io.tormera.sdk.AdTimingInfo
import io.tormera.sdk.StorableAdAsset
import io.tormera.sdk.StorableAdConfig
import io.tormera.sdk.StorableAdSource

/**
 * A stored ad; the embedded objects are flattened into prefixed columns (source, tracker, config,
 * auction, target, asset).
 */
class StorableAdvertising(
    @JvmField val id: String,
    @JvmField val type: String?,
    @JvmField val contentType: String?,
    @JvmField val duration: Int,
    @JvmField val source: StorableAdSource?,
    @JvmField val tracker: AdMediaLists?,
    @JvmField val config: StorableAdConfig?,
    @JvmField val auction: AdTimingInfo?,
    @JvmField val target: AdDestinations?,
    @JvmField val asset: StorableAdAsset?,
    @JvmField val campaignId: String?,
    @JvmField val isOutdated: Boolean,
)
