/*
 * Lazy log text: the Adjust event's string form, built only when invoked.
 */
package com.google.ik_sdk.tracking

import com.adjust.sdk.AdjustEvent

internal class AdjustCampMessage(private val event: AdjustEvent) : () -> String {
    override fun invoke(): String = "trackingAdjustCamp:$event"
}
