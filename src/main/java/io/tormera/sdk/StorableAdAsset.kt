package io.tormera.sdk

/**
 * With all defaults this describes an asset that is not missing and has no paths.
 */
data class StorableAdAsset(
    val isMissing: Boolean = false,
    val contentPath: String? = null,
    val assetPath: String? = null
)
