package io.tormera.sdk

/**
 * Skip countdown and delay of a stored ad config, in seconds.
 */
data class AdRange(@JvmField val countdown: Int, @JvmField val delay: Int)
