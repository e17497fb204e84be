/*
 * Data class whose @JvmField properties appear to Java as public fields.
 */
package io.tormera.sdk

data class StorableAdAsset(
    @JvmField val isMissing: Boolean = false,
    @JvmField val contentPath: String? = null,
    @JvmField val assetPath: String? = null
)
