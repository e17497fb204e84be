package io.tormera.sdk

/** Holds the fetcher that ad assets (icons, images) are loaded through. */
interface AssetRepository {
    val adFetcher: AdFetcher
}
