package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Flattens adapters into (network, priority, unit) triples, sorted by the adapter's
 * show priority and then, descending, by the unit's own priority.
 */
fun sortAdUnitsByPriority(
    adapters: List<IKAdapterDto>,
): List<Triple<String, Int, IKAdUnitDto>> {
    // Adapters with null adData add nothing; a null showPriority sorts as 0.
    val allUnits = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
    adapters.forEach { adapter ->
        adapter.adData?.forEach { unit ->
            allUnits.add(
                Triple(
                    adapter.adNetwork.orEmpty(),
                    adapter.showPriority ?: 0,
                    unit,
                ),
            )
        }
    }

    // Stable sort, ascending show priority then descending adPriority: (1,5),(0,2),(0,9) becomes
    // (0,9),(0,2),(1,5).
    return allUnits.sortedWith(
        compareBy<Triple<String, Int, IKAdUnitDto>> { it.second }
            .thenByDescending { it.third.adPriority ?: 0 },
    )
}
