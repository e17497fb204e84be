/*
 * Converts an in-memory ad into its database form in one pass. Local map overloads, one per nested
 * model type, are chosen by argument type inside toStorableAdvertising. Each overload copies
 * fields by position into its storable counterpart, turning lists into arrays. Optional nested
 * config parts are mapped only when they are present.
 */
package io.tormera.sdk

import io.tormera.sdk.internal.storage.database.StorableAdvertising

internal class StorableAdvertisingMapper {
    fun toStorableAdvertising(model: AdInstance): StorableAdvertising {
        fun map(model: AdSource): StorableAdSource {
            return StorableAdSource(
                model.highQualityImageUrl,
                model.mediumQualityImageUrl,
                model.lowQualityImageUrl,
            )
        }

        // Each list becomes an array in the constructor's positional order, and swapping two
        // arguments would store URLs under the wrong tracking event without any error.
        fun map(model: AdMediaLists): StorableAdMediaLists {
            return StorableAdMediaLists(
                model.impressionUrls.toTypedArray(),
                model.rewardClickUrls.toTypedArray(),
                model.rewardImpressionUrls.toTypedArray(),
                model.skipUrls.toTypedArray(),
                model.adRewardUrls.toTypedArray(),
                model.videoStartUrls.toTypedArray(),
                model.video1stQuartileUrls.toTypedArray(),
                model.videoMidpointUrls.toTypedArray(),
                model.video3rdQuartileUrls.toTypedArray(),
                model.videoEndUrls.toTypedArray()
            )
        }

        fun map(model: AdConfiguration): StorableAdConfig {
            fun map(model: AdConfiguration.AdPrompt): StorableAdPrompt {
                return StorableAdPrompt(
                    model.playbackTitle,
                    model.dismissTitle
                )
            }

            fun map(model: AdConfiguration.AdRange): StorableAdRange {
                return StorableAdRange(
                    model.min,
                    model.max
                )
            }

            // A null countdown range or prompt stays null rather than becoming an empty storable
            // object.
            return StorableAdConfig(
                model.cpiReward,
                model.skipCountdownRange?.let(::map),
                model.customPrompt?.let(::map),
                model.videoMuted
            )
        }

        fun map(model: AdTiming): AdTimingInfo {
            return AdTimingInfo(
                model.offsetInSeconds,
                model.durationInSeconds,
                model.autoReloadInSeconds
            )
        }

        // Every outcome collapses into one asset type: an error keeps only its message, a skip
        // sets the first constructor flag to true, and any other outcome uses the defaults.
        fun map(model: AdInstance.AdOutcome): StorableAdAsset {
            return when (model) {
                is AdInstance.AdOutcome.AdOutcomeError -> StorableAdAsset(
                    message = model.message
                )

                is AdInstance.AdOutcome.AdOutcomeSkipped -> StorableAdAsset(
                    true
                )

                is AdInstance.AdOutcome.AdOutcomeOther -> StorableAdAsset()
            }
        }
        // Timing maps to AdTimingInfo rather than to a Storable type, and the links are built
        // inline as AdDestinations with package name, website and store URL in that order.
        return StorableAdvertising(
            model.id,
            // Any present content type is stored as "video"
            if (model.content == null) "" else "video",
            model.title,
            model.rankPriority,
            map(model.source),
            map(model.cacheAssetsUrls),
            map(model.config),
            map(model.timing),
            AdDestinations(
                model.links.packageName,
                model.links.website,
                model.links.storeUrl
            ),
            map(model.outcome),
            model.placement,
            model.cached
        )
    }
}
