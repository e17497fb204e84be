package io.tormera.sdk

import com.google.gson.Gson
import io.tormera.sdk.internal.storage.database.StorableAnalyticEvent
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The analytic events of shown ads, queued in the tormera database. */
internal class AdAnalytics(
    private val dao: BaseDao<StorableAnalyticEvent>,
    private val sessionId: String,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) {
    fun displayAd(event: AnalyticEventMeta, ad: Ad) {
        CoroutineScope(dispatcher).launch { store(event.name, event.payload + ("ad_id" to ad.instance.id)) }
    }

    fun showAd(failure: TrackingEvent.Failure, settings: AdSettings) {
        CoroutineScope(dispatcher).launch { store("show_failed", mapOf("reason" to failure.reason, "ad_id" to settings.adId)) }
    }

    suspend fun reportError(error: ShowError) = store("show_failed", mapOf("reason" to error.type.nameBeautified))

    private suspend fun store(name: String, payload: Map<String, String>) {
        logger.verbose("$name saved into database")
        dao.insert(StorableAnalyticEvent(UUID.randomUUID().toString(), name, System.currentTimeMillis(), sessionId,
            TormeraAds.appKey.orEmpty(), Gson().toJson(payload)))
    }
}

/** Fires an ad's tracker URLs for each tracking event. */
internal class TrackerPings(private val http: HttpRequestClient, private val logger: Logger, private val dispatcher: CoroutineDispatcher) {
    fun showAdWithOptions(event: TrackingEvent2, ad: Ad) {
        val urls = ad.instance.trackingUrls[event.lowerName].orEmpty()
        if (urls.isEmpty()) return
        CoroutineScope(dispatcher).launch {
            urls.forEach { url ->
                try {
                    http.fetchText(HttpRequestBuilder(url).build())
                } catch (e: Exception) {
                    logger.e("tracker ${event.lowerName} failed: $e")
                }
            }
        }
    }
}
