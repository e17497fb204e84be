/*
 * Holds an ad configuration: cpi, an optional skip range and prompt, and a muted-audio flag.
 */
package io.tormera.sdk

data class StorableAdConfig(
    @JvmField val cpi: Double,
    @JvmField val skip: AdRange?,
    @JvmField val prompt: StorableAdPrompt?,
    @JvmField val audioMuted: Boolean
)
