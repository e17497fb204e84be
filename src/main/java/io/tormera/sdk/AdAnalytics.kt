package io.tormera.sdk

import com.google.gson.Gson
import io.tormera.sdk.internal.storage.database.StorableAnalyticEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The analytic events of shown ads, queued in the tormera database. */
internal class AdAnalytics(
    private val dao: BaseDao<StorableAnalyticEvent>,
    private val sessionId: String,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val sender: EventSender,
    private val online: () -> Boolean,
) {
    private val sending = Mutex()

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
        sendQueued()
    }

    /** Sends every queued event to the ad service when online; those not sent stay for the next try. */
    suspend fun sendQueued() = sending.withLock {
        if (!online()) return@withLock
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        val items = dao.getAll().map { BatchItem(it.id, it.name, format.format(Date(it.timestamp)), it.payload, it.sessionId, it.cookieId) }
        SendEventsJob(sender, SendRequest(TormeraAds.baseUrl + "events", TormeraAds.appKey.orEmpty()), EventBatch(items)).run()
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
