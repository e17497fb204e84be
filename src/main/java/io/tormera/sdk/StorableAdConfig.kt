package io.tormera.sdk

/**
 * skip and prompt may be null.
 */
data class StorableAdConfig(
    val cpi: Double,
    val skip: AdRange?,
    val prompt: StorableAdPrompt?,
    val audioMuted: Boolean
)
