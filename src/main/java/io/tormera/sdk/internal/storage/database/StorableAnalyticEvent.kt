package io.tormera.sdk.internal.storage.database

/**
 * An analytic event waiting in the queue to be sent; payload is JSON.
 */
class StorableAnalyticEvent(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val timestamp: Long,
    @JvmField val sessionId: String,
    @JvmField val cookieId: String,
    @JvmField val payload: String,
)
