/*
 * Flattens the adapters into one (network, show priority, ad unit) triple per ad unit and sorts
 * the triples.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class SortAdaptersCoroutine2(
    private val adapters: List<IKAdapterDto>
) {
    suspend fun sortAdapters(): List<Triple<String, Int, IKAdUnitDto>> {
        val groups = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
        adapters.forEach { adapter ->
            adapter.adData?.forEach { adData ->
                val onTop = Triple(
                    adapter.adNetwork ?: "",
                    adapter.showPriority ?: 0,
                    adData
                )
                groups.add(onTop)
            }
        }
        val compare = compareBy<Triple<String, Int, IKAdUnitDto>> { it.second }
        // Sorts by ascending showPriority, breaking ties by descending adPriority, so
        // (1,u5),(0,u2),(1,u9) becomes (0,u2),(1,u9),(1,u5); a null priority counts as 0, and null
        // adData adds no triples.
        return groups.sortedWith(compare.thenByDescending { it.third.adPriority })
    }
}
