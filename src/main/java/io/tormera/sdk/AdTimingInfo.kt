package io.tormera.sdk

/**
 * Auction result a stored ad was won with.
 */
data class AdTimingInfo(@JvmField val bidCpi: Double, @JvmField val bidCpm: Int, @JvmField val platform: String?)
