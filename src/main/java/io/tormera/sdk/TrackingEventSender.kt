package io.tormera.sdk

import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class TrackingEventSender(
    private val idProvider: DeviceIdentifiers,
    private val httpClient: HttpClient,
    private val repository: AdControllerProvider,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher
) : EventTracker {

    /**
     * Sends tracking events to specified URLs.
     *
     * Events whose URLs are not trackable (excluded, AppsFlyer or Adjust) are skipped.
     *
     * @param events A list of tracking events to be sent.
     * @return A [Job] representing the coroutine, or null if no events are trackable.
     */
    override suspend fun sendEvents(events: List<AdSession2>): Job? {
        logger.d(LOG_TAG, "Send tracking events")
        val trackableEvents = events.filter { isTrackableUrl(it.url) }
        if (trackableEvents.isEmpty()) {
            logger.v(LOG_TAG, "Events list is empty")
            return null
        }
        // The launched Job is returned so callers can join or cancel it. Events are sent in
        // parallel, one async per event.
        return CoroutineScope(dispatcher).launch {
            trackableEvents.map { event ->
                async(dispatcher) {
                    logger.d(LOG_TAG, "Start send event ${event.id}")
                    val sessionId = event.id
                    val gaid = idProvider.advertisingId.id
                    val androidId = idProvider.androidId.getAndroidId()
                    // Falls back to an empty click id when the payload is not JSON or has no
                    // "event_object_id" key.
                    val clickId = try { JSONObject(event.payload).getString("event_object_id") } catch (e: Exception) { "" }

                    val macros = mapOf(
                        "{device_model}" to DeviceInfo.model,
                        "{os_version}" to Build.VERSION.RELEASE.toString(),
                        "{gaid}" to gaid,
                        "{click_id}" to clickId,
                        "{android_id}" to androidId
                    )
                    val url = event.url.replaceMacros(macros)
                    // Errors are caught inside each async, so one failed event is only logged and
                    // never cancels the others or the awaitAll.
                    try {
                        val request = HttpRequest(url = url).build()
                        httpClient.fetchText(request)
                        try {
                            logger.d(LOG_TAG, "Event $sessionId closed successfully")
                            // Ads are cancelled only after the request succeeds. A cancel error is
                            // logged on its own and does not count as a send failure.
                            repository.getAdController().cancelAds(listOf(sessionId))
                        } catch (cancelError: Exception) {
                            logger.e(LOG_TAG, "Event closed with error $cancelError")
                        }
                    } catch (error: Exception) {
                        logger.e(LOG_TAG, "Event sending failed due error $error")
                    }
                }
            }.awaitAll()
            logger.d(LOG_TAG, "All events has been sent")
        }
    }

    /**
     * Generates headers for an event tracking request.
     *
     * @param objectId The ID of the object associated with the event.
     * @return A map of header keys and values.
     */
    override fun getEventHeaders(objectId: String): Map<String, String> {
        return mapOf(
        )
    }

    /**
     * Determines whether a given URL is considered trackable.
     *
     * A URL is trackable if it is not excluded and does not match "appsflyer" or "adjust",
     * which indicate tracking by specific analytics providers.
     *
     * @param url The URL to be checked.
     * @return `true` if the URL is considered trackable, `false` otherwise.
     */
    override fun isTrackableUrl(url: String): Boolean {
        // A URL is trackable only when all three checks are false.
        return !isExcludedUrl(url) && !isAppsFlyerLongName(url) && !isAdjustEnvironment(url)
    }
}
