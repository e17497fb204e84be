package io.tormera.sdk

/**
 * The advertised app: store id, icon URL and store name.
 */
data class AdDestinations(
    @JvmField val appstoreId: String?,
    @JvmField val appiconUrl: String?,
    @JvmField val appstoreName: String?
)
