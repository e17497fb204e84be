/*
 * Formats an attribution-change log line from the given Adjust attribution's string form.
 */
package com.dortalor.android.sdk.utils

import com.adjust.sdk.AdjustAttribution

internal class AttributionChangedLog(private val attribution: AdjustAttribution) : () -> String {
    override fun invoke(): String = "OnAttributionChangedListener = $attribution"
}
