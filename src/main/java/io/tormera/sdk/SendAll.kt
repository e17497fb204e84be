/*
 * Sends each ad id through the service sequentially, in list order.
 */
package io.tormera.sdk

internal suspend fun sendAll(service: TrackingService, adIds: List<String>) {
    adIds.forEach { adId -> service.send(adId) }
}
