/*
 * Stores the SDK's analytic events in a database through dao and sends the queued events to the ad
 * service. Event methods build a string payload and launch store on dispatcher. store inserts one
 * row and then calls sendQueued. sendQueued, holding a mutex, sends all queued rows when online()
 * returns true. The remaining methods delete queued rows or observe the table for changes.
 */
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

/** The analytic events of the SDK (shown ads, network and app state changes), queued in the tormera database. */
internal class AdAnalytics(
    private val dao: BaseDao<StorableAnalyticEvent>,
    private val sessionId: String,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val sender: EventSender,
    private val online: () -> Boolean,
) : AdRepository {
    /**
     * Lets only one sendQueued run at a time, so concurrent stores cannot send the same rows in
     * parallel.
     */
    private val sending = Mutex()

    /**
     * Records no connection state and no click source.
     */
    fun displayAd(event: AnalyticEventMeta, ad: Ad) = displayAd(event, ad, null, null)

    override fun displayAd(event: AnalyticEventMeta, ad: Ad, connectionState: ConnectionState?, clientInfo: ClientInfo?) =
        showAd(event, ad.adType, ad.instance, null, connectionState, clientInfo)

    /**
     * A load has no ad instance yet, so the payload can carry only the ad type and the connection
     * state.
     */
    override fun loadAd(event: AnalyticEventMeta, adType: AdType2?, connectionState: ConnectionState?) =
        showAd(event, adType, null, null, connectionState, null)

    override fun showAd(event: AnalyticEventMeta, adType: AdType2?, ad: AdInstance?, objectId: String?,
                        connectionState: ConnectionState?, clientInfo: ClientInfo?) {
        // Each null argument adds no key, and a key already in event.payload is replaced by the
        // new pair. For example, INTERSTITIAL with no other arguments adds "ad_type" to
        // "interstitial".
        val payload = event.payload + listOfNotNull(adType?.let { "ad_type" to it.name.lowercase() }, ad?.let { "ad_id" to it.id },
            objectId?.let { "event_object_id" to it }, connectionState?.let { "connection_state" to it.name.lowercase() },
            clientInfo?.let { "click_source" to it.name.lowercase() })
        // Fire and forget: the caller returns before the row is written.
        CoroutineScope(dispatcher).launch { store(event.name, payload) }
    }

    fun showAd(failure: TrackingEvent.Failure, settings: AdSettings) {
        CoroutineScope(dispatcher).launch { store("show_failed", mapOf("reason" to failure.reason, "ad_id" to settings.adId)) }
    }

    /**
     * Suspends in the caller's coroutine instead of launching on dispatcher.
     */
    suspend fun reportError(error: ShowError) = store("show_failed", mapOf("reason" to error.type.nameBeautified))

    private suspend fun store(name: String, payload: Map<String, String>) {
        logger.verbose("$name saved into database")
        // Each row gets a random UUID id and a timestamp in milliseconds; appKey is stored as
        // empty when unset, and the payload is stored as a JSON string.
        dao.insert(StorableAnalyticEvent(UUID.randomUUID().toString(), name, System.currentTimeMillis(), sessionId,
            TormeraAds.appKey.orEmpty(), Gson().toJson(payload)))
        // Every stored event triggers a send attempt, which also covers rows left from earlier
        // attempts.
        sendQueued()
    }

    /**
     * The millisecond timestamps are converted to text by DateConverter for the batch.
     */
    override suspend fun getAll(): List<BatchItem> =
        dao.getAll().map { BatchItem(it.id, it.name, DateConverter.format(Date(it.timestamp)), it.payload, it.sessionId, it.cookieId) }

    /** Sends every queued event to the ad service when online; those not sent stay for the next try. */
    suspend fun sendQueued() = sending.withLock {
        // When offline the rows stay queued and nothing is sent.
        if (!online()) return@withLock
        // Sends every row that getAll returns, all in one batch.
        SendEventsJob(sender, SendRequest(TormeraAds.baseUrl + "events", TormeraAds.appKey.orEmpty()), EventBatch(getAll())).run()
    }

    override fun flush() {
        CoroutineScope(dispatcher).launch { sendQueued() }
    }

    /**
     * Deletes only the given ids, in the background on dispatcher.
     */
    override fun removeAll(ids: List<String>) {
        CoroutineScope(dispatcher).launch { dao.deleteByIds(ids) }
    }

    /** Drops every queued event. */
    override fun release() {
        CoroutineScope(dispatcher).launch { dao.deleteAll() }
    }

    /**
     * Resetting deletes every queued event, the same as release.
     */
    override fun reset() = release()

    // Holds nothing open: the database belongs to the ServiceLocator.
    override fun close() {}

    /**
     * onChanged runs on changes to the stored event table, as reported by dao.
     */
    override fun observeEvents(onChanged: () -> Unit) = dao.observe(StorableAnalyticEvent::class.java, onChanged)
}

