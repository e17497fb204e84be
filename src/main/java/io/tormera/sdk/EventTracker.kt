package io.tormera.sdk

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/** A tracker ping waiting in the queue, as AdController.getSessions reads it back. */
internal data class AdSession2(
    val id: String,
    val campaign: String,
    val date: String,
    val event: TrackingEvent2,
    val url: String,
    val payload: String,
    val sessionId: String,
    val clientId: String,
)

/** A queue whose changes can be followed; the subscription stops the following. */
interface Closeable {
    fun observeEvents(onChanged: () -> Unit): Subscription
}

class Subscription(val unsubscribe: () -> Unit)

/**
 * Sends queued tracker pings. Each sender takes the URLs that are its own (AppsFlyer's, Adjust's, the rest) and
 * takes the pings it sent off the queue; track runs them all and its Job ends when every ping has been tried.
 */
internal interface EventTracker {
    suspend fun track(events: List<AdSession2>): Job? =
        joined(listOfNotNull(sendEvents(events), trackAppsFlyerEvents(events), sendAdjustEvents(events)))

    suspend fun sendEvents(events: List<AdSession2>): Job? = null
    fun getEventHeaders(objectId: String): Map<String, String> = emptyMap()
    fun isTrackableUrl(url: String): Boolean = false

    suspend fun trackAppsFlyerEvents(sessions: List<AdSession2>): Job? = null
    fun isAppsFlyerUrl(url: String): Boolean = false
    fun buildReferrerParams(objectId: String): Map<String, String> = emptyMap()

    suspend fun sendAdjustEvents(events: List<AdSession2>): Job? = null
    fun isAdjustUrl(url: String): Boolean = false
    fun buildReferrer(objectId: String): Map<String, String> = emptyMap()
}

/** The trackers of one sync, run together. */
internal class EventTrackers(private vararg val trackers: EventTracker) : EventTracker {
    override suspend fun track(events: List<AdSession2>): Job? = joined(trackers.mapNotNull { it.track(events) })
}

private fun joined(jobs: List<Job>): Job? = if (jobs.isEmpty()) null else CoroutineScope(Dispatchers.IO).launch { jobs.joinAll() }

internal fun String.containsKeyword(keyword: String) = contains(keyword, ignoreCase = true)

internal fun isAppsFlyerLongName(url: String) = url.containsKeyword("appsflyer")

internal fun isAdjustEnvironment(url: String) = url.containsKeyword("adjust")

/** Only http(s) URLs can be pinged. */
internal fun isExcludedUrl(url: String) = !url.startsWith("http://") && !url.startsWith("https://")

/** Puts each value in place of its macro, e.g. "{gaid}". */
internal fun String.replaceMacros(macros: Map<String, String>) =
    macros.entries.fold(this) { url, (macro, value) -> url.replace(macro, value) }

/** Dates as the ad service reads them. */
internal object DateConverter {
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date)
}

/** What follows the app's state to send the queue: paused and resumed with it, detached at the end. */
internal interface ShowCachedAction {
    fun pause()
    fun resume()
    fun detach()
}

/** Sends one queued item by its id. */
internal fun interface TrackingService {
    suspend fun send(adId: String)
}

/** The analytic events under the name the repositories use. */
internal typealias AnalyticEvent = AnalyticEventMeta
