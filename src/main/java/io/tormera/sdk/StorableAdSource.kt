package io.tormera.sdk

/**
 * Holds one value for each tier; none of them can be null.
 */
internal data class StorableAdSource(
    val high: String,
    val med: String,
    val low: String
)
