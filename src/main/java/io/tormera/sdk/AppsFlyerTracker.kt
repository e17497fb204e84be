/*
 * Narrows the given ad sessions to those whose URL matches the appsflyer keyword. It then fills
 * each URL's placeholders with the device model, OS release, advertising id, Android id and the
 * payload's event_object_id, and requests the URL in a background coroutine. Each session runs in
 * its own async child on the injected dispatcher, and the outer job waits for all of them. A
 * session id goes to the ad controller's cancelAds only after its request returns without
 * throwing, and failures are logged per session.
 */
package io.tormera.sdk

import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Fires tracking events for AppsFlyer ads.
 *
 * Each AppsFlyer session gets its URL placeholders filled in, the URL is requested,
 * and the session is then marked as sent in the repository.
 */
internal class AppsFlyerTracker(
    private val idProvider: DeviceIdentifiers,
    private val httpClient: HttpRequestClient,
    private val repository: AdControllerProvider,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher
) : EventTracker {

    override fun isAppsFlyerUrl(url: String): Boolean =
        url.containsKeyword("appsflyer")

    /**
     * The separator inside the value is already percent-encoded, so objectId "42" yields
     * "af_ref%3Dplaygapsdi_int_42" unchanged.
     */
    override fun buildReferrerParams(objectId: String): Map<String, String> =
        mapOf("referrer" to "af_ref%3Dplaygapsdi_int_$objectId")

    override suspend fun trackAppsFlyerEvents(sessions: List<AdSession2>): Job? {
        logger.d("AppsFlyerTracker: received ${sessions.size} session(s), filtering AppsFlyer URLs.")

        val appsFlyerSessions = sessions.filter { isAppsFlyerUrl(it.url) }
        if (appsFlyerSessions.isEmpty()) {
            logger.d("AppsFlyerTracker: no AppsFlyer sessions found, nothing to track.")
            // When nothing matches, this returns null instead of a Job, so callers must handle
            // null before joining or cancelling.
            return null
        }

        // A new scope is created on each call and not stored, so the returned Job is the only
        // handle for waiting on or cancelling this work.
        return CoroutineScope(dispatcher).launch {
            logger.d("AppsFlyerTracker: background job started — processing ${appsFlyerSessions.size} session(s).")

            val jobs = appsFlyerSessions.map { session ->
                async(dispatcher) {
                    logger.d("AppsFlyerTracker: processing session id=${session.id}.")

                    val advertisingId = idProvider.advertisingId.id
                    val androidId = idProvider.androidId.getAndroidId()
                    // Click id comes from the session payload; empty when it cannot be read.
                    val eventObjectId = try {
                        JSONObject(session.payload).getString("event_object_id")
                    } catch (e: Exception) { "" }

                    val ids = mapOf(
                        "{device_model}" to DeviceInfo.model,
                        "{os_version}" to Build.VERSION.RELEASE.toString(),
                        "{gaid}" to advertisingId,
                        "{click_id}" to eventObjectId,
                        "{android_id}" to androidId
                    )
                    val resolvedUrl = session.url.replaceMacros(ids)

                    try {
                        httpClient.fetchText(HttpRequestBuilder(resolvedUrl).build())
                    } catch (e: Exception) {
                        logger.e("AppsFlyerTracker: exception during tracking for session id=${session.id}: ${e.message}")
                        // Returning early skips the cancelAds step below, so a session whose
                        // request threw is never passed to the ad controller.
                        return@async
                    }

                    // Mark the session as sent only after the request succeeded.
                    try {
                        logger.d("AppsFlyerTracker: fired AppsFlyer URL for session id=${session.id}, marking as sent.")
                        repository.getAdController().cancelAds(listOf(session.id))
                    } catch (e: Exception) {
                        logger.e("AppsFlyerTracker: failed to mark session id=${session.id} as sent: ${e.message}")
                    }
                }
            }
            // Suspends until every per-session child has finished, so the closing log line appears
            // only after all requests and cancelAds calls are done.
            jobs.awaitAll()
            logger.d("AppsFlyerTracker: background job finished — all sessions processed.")
        }
    }

}
