/*
 * Throttles idle notifications into a channel; the last send time sits in a Ref that all instances
 * sharing it read and update.
 */
package com.google.ik_sdk.ads

import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

class ThrottledSendCoroutine(
    isIdle: Boolean,
    lastSentTime: Ref.LongRef?,
    _activityStateFlow: Channel<Boolean?>?
) {
    private val isIdle: Boolean
    private val lastSentTime: Ref.LongRef?
    private val _activityStateFlow: Channel<Boolean?>?

    init {
        this.isIdle = isIdle
        this.lastSentTime = lastSentTime
        this._activityStateFlow = _activityStateFlow
    }

    // Sends at most once every 30 seconds while idle
    suspend operator fun invoke() {
        val now = System.currentTimeMillis()
        // For example, with the last send at 100000 and now at 125000, the gap of 25000 is under
        // 30000 and nothing is sent; at 130000 it sends and stores 130000. Null refs throw only
        // when idle.
        if (isIdle && now - lastSentTime!!.element >= 30_000) {
            lastSentTime.element = now
            _activityStateFlow!!.send(isIdle)
        }
    }
}
