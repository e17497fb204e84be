/*
 * Gives each instance a random UUID string that stays fixed for its lifetime.
 */
package io.tormera.sdk

import java.util.UUID

internal class SessionId {
    val sessionId: String = UUID.randomUUID().toString()
}
