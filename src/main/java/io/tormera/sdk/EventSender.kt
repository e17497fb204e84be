package io.tormera.sdk

import io.tormera.sdk.internal.storage.database.StorableAnalyticEvent
import org.json.JSONArray
import org.json.JSONObject

/** A queued analytic event as it goes out in a batch. */
data class BatchItem(
    val id: String,
    val name: String,
    val timestamp: String,
    val payload: String,
    val sessionId: String,
    val uuid: String,
)

/** The queued analytic events sent in one request. */
internal class EventBatch(val items: List<BatchItem>)

/** Where a batch goes, and the app key it is sent under. */
internal class SendRequest(val url: String, val appKey: String)

/**
 * Posts a batch of queued analytic events to the ad service as {"app_key", "events": [..]}; once the service
 * has taken them they leave the queue. A failed request throws and keeps them queued.
 */
internal class EventSender(
    private val httpClient: HttpRequestClient,
    private val dao: BaseDao<StorableAnalyticEvent>,
    val logger: Logger,
) {
    suspend fun send(request: SendRequest, batch: EventBatch) {
        if (batch.items.isEmpty()) return
        val events = JSONArray(batch.items.map {
            JSONObject().put("id", it.id).put("name", it.name).put("timestamp", it.timestamp)
                .put("payload", JSONObject(it.payload)).put("session_id", it.sessionId).put("uuid", it.uuid)
        })
        val body = JSONObject().put("app_key", request.appKey).put("events", events)
        httpClient.fetchText(HttpRequestBuilder(request.url).post(body.toString()).build())
        logger.verbose("${batch.items.size} events sent")
        dao.deleteByIds(batch.items.map { it.id })
    }
}
