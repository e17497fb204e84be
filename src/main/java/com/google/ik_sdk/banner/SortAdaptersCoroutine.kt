/*
 * Flattens each adapter's ad units into (network, priority, unit) triples and returns them ordered
 * by priority, then by bid.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class SortAdaptersCoroutine(
    private val adapters: List<IKAdapterDto>
) {
    suspend fun sortAdapters(): List<Triple<String, Int, IKAdUnitDto>> {
        val mList = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
        for (item in adapters) {
            item.adData?.forEach { data ->
                mList.add(
                    Triple(
                        item.adNetwork ?: "",
                        item.showPriority ?: 0,
                        data
                    )
                )
            }
        }
        // Sorts by ascending priority, with ties broken by higher bid first. For example,
        // priorities 1, 0, 0 with bids 2 and 5 on the zeros give bid 5, then bid 2, then the
        // priority-1 unit. A null network becomes "" and a null priority becomes 0, and adapters
        // with null adData add nothing.
        return mList.sortedWith(compareBy<Triple<String, Int, IKAdUnitDto>> { it.second }.thenByDescending { it.third.bid })
    }
}
