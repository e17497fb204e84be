/*
 * Returns a copy of the units sorted by p, highest first, with null p last. An exception gives an
 * empty list.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

class UnitListSorter(
    private val units: List<IKCustomEventData>,
) {
    suspend operator fun invoke(): List<IKCustomEventData> {
        return runCatching {
            units.sortedByDescending { it.p }
        }.getOrDefault(emptyList())
    }
}
