/*
 * Holds four identifier sources, and reading any of them before it is assigned throws.
 */
package io.tormera.sdk

internal class DeviceIdentifiers {
    lateinit var androidId: AndroidIdProvider
    lateinit var advertisingId: Identifiable
    lateinit var session: SessionId
    lateinit var cookie: StoredUuid
}
