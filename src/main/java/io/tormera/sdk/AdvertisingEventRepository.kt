/*
 * Stores ad tracking events as database rows and reads them back as sessions to send. showAd
 * builds one row for each tracking URL registered for the event. All rows from one call share a
 * date, session id, cookie id and JSON payload, and they are inserted on the IO dispatcher.
 * getSessions reads every row but skips ids in the cancelled set and rows with unknown event
 * names. cancelAds adds ids to that set at once and deletes the rows later, so a read between the
 * two steps leaves them out. Each write launches in a fresh scope, so callers are never told when
 * it completes.
 */
package io.tormera.sdk

import android.content.Context
import com.google.gson.Gson
import io.tormera.sdk.internal.storage.database.StorableAdvertisingEvent
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdvertisingEventRepository(
    private val context: Context,
    private val database: BaseDao<StorableAdvertisingEvent>,
    private val idProvider: DeviceIdentifiers,
    private val enricher: EventEnricher,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher
) : AdController {

    /** Ids of sent rows taken off the queue; their delete runs later, and a sync before it must not send them again. */
    private val cancelled: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override suspend fun getSessions(): List<AdSession2> {
        val rows = database.getAll()
        // A cancelled id whose row is gone is forgotten.
        cancelled.retainAll(rows.map { it.id }.toSet())
        // Filtering before mapping means a cancelled row never reaches the event-name lookup.
        return rows.filterNot { it.id in cancelled }.mapNotNull {
            // Rows whose stored event string matches no TrackingEvent2.lowerName are dropped, not
            // failed.
            val type = TrackingEvent2.values().find { event -> event.lowerName == it.event } ?: return@mapNotNull null
            AdSession2(it.id, it.campaign, DateConverter.format(Date(it.date)), type, it.url, it.payload, it.sessionId, it.clientId)
        }
    }

    override fun showAdWithOptions(
        event: TrackingEvent2,
        ad: Ad,
        connectionState: ConnectionState?,
        clientInfo: ClientInfo?
    ) {
        // The ad instance's own id is passed on as the object id.
        showAd(event, ad.adType, ad.instance, ad.instance.id, connectionState, clientInfo)
    }

    override fun showAd(
        event: TrackingEvent2,
        adType: AdType,
        advertising: AdInstance,
        objectId: String,
        connectionState: ConnectionState?,
        clientInfo: ClientInfo?
    ) {
        logger.log("Sending to Tracker: $event, ${advertising.campaign}")

        val date = Date()
        // An event with no URLs yields an empty list, so no rows are built, but the insert
        // coroutine below still launches with nothing to insert.
        val urls = advertising.trackingUrls[event.lowerName].orEmpty()
        val sessionId = idProvider.session.sessionId
        val cookieId = idProvider.cookie.uuid
        // With Kotlin's map plus, keys returned by the enricher replace these defaults; if enrich
        // returns "isp" with some value, that value is stored instead of "None".
        val payload = mapOf(
            "tracker_type" to event.lowerName,
            "do_not_track" to "true",
            "app_version" to "None",
            "isp" to "None",
            "city" to "None"
        ) + enricher.enrich(context, adType, advertising, objectId, connectionState, clientInfo, DateConverter.format(date))
        val gson = Gson()

        val list = mutableListOf<StorableAdvertisingEvent>()
        for (url in urls) {
            // Every row gets its own random UUID, which getSessions and cancelAds later use as the
            // row id.
            list.add(
                StorableAdvertisingEvent(
                    UUID.randomUUID().toString(),
                    advertising.campaign,
                    date.time,
                    event.lowerName,
                    url,
                    gson.toJson(payload),
                    sessionId,
                    cookieId
                )
            )
        }

        // The insert runs asynchronously, so getSessions called right after showAd may not see
        // these rows yet.
        CoroutineScope(ioDispatcher).launch {
            logger.log("Storing tracker items for $event")
            database.insert(*list.toTypedArray())
        }
    }

    /**
     * Deletion is asynchronous too (getSessions leaves the ids out meanwhile); an empty list still
     * launches a delete call.
     */
    override fun cancelAds(ids: List<String>) {
        logger.log("Removing ${ids.joinToString()} from queue")
        cancelled.addAll(ids)
        CoroutineScope(ioDispatcher).launch {
            database.deleteByIds(ids)
        }
    }

    /**
     * The callback is handed straight to the database's observer for this row type.
     */
    override fun observeEvents(onChanged: () -> Unit) = database.observe(StorableAdvertisingEvent::class.java, onChanged)

    override fun release() {
        // All rows are cleared asynchronously; stale cancelled ids are dropped by the next
        // getSessions through retainAll.
        CoroutineScope(ioDispatcher).launch { database.deleteAll() }
    }
}
