package io.tormera.sdk

import android.content.Context

/**
 * The fields every stored event carries beside its own: the device, the SDK, the app, the connection, and the ad
 * and show it is about (event_object_id is the click id the trackers hand on).
 */
internal class EventEnricher(
    private val networkMonitor: NetworkMonitor,
    private val storage: KeyValueStore,
    private val sdkVersion: String,
) {
    fun enrich(
        context: Context, adType: AdType2?, advertising: AdInstance?, objectId: String?,
        connectionState: ConnectionState?, clientInfo: ClientInfo?, date: String,
    ): Map<String, String> = DeviceInfo.provider.getDeviceParams(context) + listOfNotNull(
        "sdk_version" to sdkVersion,
        "app_id" to context.packageName,
        "app_key" to TormeraAds.appKey.orEmpty(),
        "cookie_id" to storage.get<StoredId>(StorageKey.COOKIE_STORAGE_KEY)?.id.orEmpty(),
        "connection_type" to (networkMonitor.currentState()?.id ?: "no_connection"),
        "event_time" to date,
        adType?.let { "ad_type" to it.name.lowercase() },
        advertising?.let { "campaign" to it.campaign },
        advertising?.let { "placement" to it.placement },
        objectId?.let { "event_object_id" to it },
        connectionState?.let { "connection_state" to it.name.lowercase() },
        clientInfo?.let { "click_source" to it.name.lowercase() },
    )
}
