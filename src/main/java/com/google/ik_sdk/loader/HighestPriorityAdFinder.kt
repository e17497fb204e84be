/*
 * Chooses the highest-priority ad unit, searching "preload"-labelled units first and all units
 * only when none have that label.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class HighestPriorityAdFinder(
    private val dto: IKAdapterDto
) {
    fun find(): IKAdUnitDto? {
        val preloadItems = dto.adData?.filter { it.label == "preload" }
        return if (preloadItems.isNullOrEmpty()) {
            // Null priorities count as 0, ties keep the earlier unit, and null adData yields null.
            dto.adData?.maxByOrNull { it.adPriority ?: 0 }
        } else {
            preloadItems.maxByOrNull { it.adPriority ?: 0 }
        }
    }
}
