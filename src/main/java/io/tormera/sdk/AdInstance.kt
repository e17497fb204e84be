package io.tormera.sdk

/**
 * One ad as the backend serves it; Gson reads it from the ad response and keeps it as JSON in the
 * reward store.
 */
class AdInstance(
    val id: String,
    val adType: AdType2,
    val campaign: String,
    val placement: String,
    val videoUrl: String,
    val links: Links,
    val trackingUrls: Map<String, List<String>> = emptyMap(),
    val config: AdvertisingConfig? = null,
) {
    class Links(val name: String, val iconUrl: String?, val imageUrl: String?, val label: String, val storeUrl: String?)
}
