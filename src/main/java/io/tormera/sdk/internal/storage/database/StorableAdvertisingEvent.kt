package io.tormera.sdk.internal.storage.database

/**
 * A tracker ping waiting in the queue: one row per tracker URL of an event; payload is JSON.
 */
class StorableAdvertisingEvent(
    @JvmField val id: String,
    @JvmField val campaign: String,
    @JvmField val date: Long,
    @JvmField val event: String,
    @JvmField val url: String,
    @JvmField val payload: String,
    @JvmField val sessionId: String,
    @JvmField val clientId: String,
)
