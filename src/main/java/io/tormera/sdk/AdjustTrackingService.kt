/*
 * Sends stored tracking events whose URL mentions adjust, filling each URL's device-id and
 * click-id macros first. sendAdjustEvents filters the events, then starts one coroutine on the
 * given dispatcher that runs every request concurrently and waits for all of them. After each
 * successful request the event's id is passed to cancelAds on the controller, so only sent events
 * are dropped. It returns null when no event matches, otherwise the Job.
 */
package io.tormera.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class AdjustTrackingService(
    private val idProvider: DeviceIdentifiers,
    private val httpClient: HttpRequestClient,
    private val repository: AdControllerProvider,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher
) : EventTracker {

    override fun isAdjustUrl(url: String): Boolean = url.containsKeyword("adjust")

    /**
     * %3D is an encoded '=', so this decodes to adjust_external_click_id=tormera_<objectId>.
     */
    override fun buildReferrer(objectId: String): Map<String, String> =
        mapOf("referrer" to "adjust_external_click_id%3Dplaygap_$objectId")

    override suspend fun sendAdjustEvents(events: List<AdSession2>): Job? {
        val validEvents = events.filter { it.url.containsKeyword("adjust") }

        if (validEvents.isEmpty()) {
            return null
        }

        // A new scope not tied to the caller, so the returned Job is the only handle for joining
        // or cancelling the sends.
        return CoroutineScope(dispatcher).launch {
            validEvents.map { storedEvent ->
                async(dispatcher) {
                    val gaid = idProvider.advertisingId.id
                    val androidId = idProvider.androidId.getAndroidId()
                    // A payload that isn't JSON, or has no event_object_id, gives an empty click
                    // id instead of aborting this event's request.
                    val clickId = try {
                        JSONObject(storedEvent.payload).getString("event_object_id")
                    } catch (e: Exception) {
                        ""
                    }

                    val macros = mapOf(
                        "{gaid}" to gaid,
                        "{click_id}" to clickId,
                        "{android_id}" to androidId,
                    )
                    val url = storedEvent.url.replaceMacros(macros)
                    try {
                        httpClient.fetchText(HttpRequestBuilder(url).build())
                        repository.getAdController().cancelAds(listOf(storedEvent.id))
                    } catch (e: Exception) {
                        // Ignored: the event is only removed after a successful request.
                    }
                }
            }.awaitAll()
        }
    }
}
