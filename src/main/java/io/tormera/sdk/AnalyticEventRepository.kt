/*
 * Records analytic events into a local database and hands them back for batched sending. Every
 * recorded event goes through showAd, which merges enrichment data, the event's own payload and a
 * time-since-init field, filters the result, serializes it to JSON and inserts it on the injected
 * dispatcher without waiting. reset, pause and resume also keep attempt counters in persistent
 * storage and record an attempt event carrying the new count. getAll, removeAll and observeEvents
 * let a sender read stored rows, delete the ones it sent and react to changes.
 */
package io.tormera.sdk

import android.content.Context
import android.os.SystemClock
import com.google.gson.Gson
import io.tormera.sdk.internal.storage.database.StorableAnalyticEvent
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnalyticEventRepository(
    private val startTimeMillis: Long,
    private val context: Context,
    private val database: BaseDao<StorableAnalyticEvent>,
    private val idProvider: DeviceIdentifiers,
    private val payloadFieldFilterer: PayloadFieldFilterer,
    private val payloadEnricher: EventEnricher,
    private val storage: Persistable,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher
) : AdRepository {

    override fun reset() {
        // The counter is read, incremented and written back. With a stored count of 2, the event
        // carries attempt 3 and 3 is saved. With nothing stored, a fresh UsageStat is used.
        val usageStat: UsageStat = storage.load() ?: UsageStat()
        usageStat.claimRewardAttempt++
        loadAd(AnalyticEvent.ClaimRewardEvents.attempt(usageStat.claimRewardAttempt), s2sData = S2SData.OFFLINE)
        // The save happens after the event is queued, so the stored count and the logged attempt
        // number agree.
        storage.save(usageStat)
    }

    override fun pause() {
        val usageStat: UsageStat = storage.load() ?: UsageStat()
        // This follows the same read, increment and save pattern as reset, using pauseAttempt.
        usageStat.pauseAttempt++
        loadAd(AnalyticEvent.ShowEvents.attempt(usageStat.pauseAttempt))
        storage.save(usageStat)
    }

    override fun resume() {
        val usageStat: UsageStat = storage.load() ?: UsageStat()
        // This follows the same read, increment and save pattern as reset, using resumeAttempt.
        usageStat.resumeAttempt++
        loadAd(AnalyticEvent.InitializeEvents.attempt(usageStat.resumeAttempt))
        storage.save(usageStat)
    }

    override fun release() {
        logger.verbose("Reset analytic event DB")
        // The deletion runs on a new scope over the dispatcher and is not awaited, so rows may
        // still exist when release returns.
        CoroutineScope(dispatcher).launch {
            logger.verbose("Reset analytic event DB on coroutine thread")
            database.deleteAll()
        }
    }

    // The creative type is not forwarded; only the event and the S2S data are stored.
    override fun loadAd(event: AnalyticEvent, creativeType: CreativeType?, s2sData: S2SData?) {
        showAd(event, null, null, null, s2sData)
    }

    override fun displayAd(event: AnalyticEvent, creative: Creative, s2sData: S2SData?, clientInfo: ClientInfo?) {
        // Unlike loadAd, this passes the creative's type, ad id and id on so the enricher can
        // include them.
        showAd(event, creative.creativeType, creative.adId, creative.id, s2sData, clientInfo)
    }

    override suspend fun getAll(): List<BatchItem> {
        logger.verbose("requested all events from db")
        // Stored epoch-millisecond timestamps are turned back into formatted date strings. Ids,
        // names, payloads, sessions and uuids pass through unchanged.
        return database.getAll().map {
            BatchItem(it.id, it.name,
                DateConverter.format(Date(it.timestamp)),
                it.payload, it.sessionId, it.uuid)
        }
    }

    override fun showAd(
        event: AnalyticEvent, creativeType: CreativeType?, adId: AdId?, id: String?,
        s2sData: S2SData?, clientInfo: ClientInfo?
    ) {
        logger.verbose("${event.name} saved into database")
        logger.verbose("$event $creativeType")
        // One Date feeds both the formatted time given to the enricher and the stored timestamp,
        // so the two match.
        val time = Date()
        val session = idProvider.session.sessionId
        val uuid = idProvider.cookie.uuid

        // This is elapsed realtime since startTimeMillis. For example, a start at 10000 ms and a
        // current reading of 12500 ms gives "2500".
        val sdkInternalEvents =
            hashMapOf("time_since_init" to (SystemClock.elapsedRealtime() - startTimeMillis).toString())

        // With map addition, later maps win on duplicate keys. Event payload values replace
        // enriched ones, and time_since_init replaces both.
        val payload = payloadEnricher.enrich(context, creativeType, adId, id,
            s2sData, clientInfo, DateConverter.format(time)) + event.payload + sdkInternalEvents
        val filteredPayload = payloadFieldFilterer.sanitizePayload(payload)
        // The row id is a fresh random UUID for each event, separate from the device cookie uuid
        // stored beside it.
        val storableAnalyticEvent =
            StorableAnalyticEvent(id = UUID.randomUUID().toString(), name = event.name,
                timestamp = time.time, sessionId = session, uuid, payload = Gson().toJson(filteredPayload))
        // The insert is launched and not awaited, so the row may not be in the database yet when
        // showAd returns.
        CoroutineScope(dispatcher).launch {
            logger.verbose("attempt to save $event")
            database.insert(storableAnalyticEvent)
        }
    }

    override fun removeAll(ids: List<String>) {
        logger.verbose("delete ${ids.joinToString()}")
        // The ids are the StorableAnalyticEvent ids that getAll returns in each BatchItem. The
        // deletion is launched without waiting.
        CoroutineScope(dispatcher).launch {
            logger.verbose("delete events on coroutine thread")
            database.deleteByIds(ids)
        }
    }

    override fun observeEvents(changed: () -> Unit): Subscription {
        logger.verbose("Observing events vol 2")
        return database.observe(StorableAnalyticEvent::class.java, changed)
    }

}
