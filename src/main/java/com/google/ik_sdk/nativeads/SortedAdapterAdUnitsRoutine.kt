/*
 * Flattens every adapter's ad units into triples of network, show priority and unit. It returns
 * them ranked by adapter show priority, then by each unit's adPriority.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class SortedAdapterAdUnitsRoutine(private val adapterList: List<IKAdapterDto>) {

    // Each entry: (ad network, adapter show priority, ad unit)
    fun sortAdapterAdUnits(): List<Triple<String, Int, IKAdUnitDto>> {
        // A missing network becomes an empty string and a missing showPriority becomes 0. Adapters
        // with null adData add nothing.
        val listInfos = mutableListOf<Triple<String, Int, IKAdUnitDto>>()
        adapterList.forEach { adapter ->
            adapter.adData?.forEach { adData ->
                listInfos.add(
                    Triple(
                        adapter.adNetwork.orEmpty(),
                        adapter.showPriority ?: 0,
                        adData
                    )
                )
            }
        }
        // The sort is stable, so full ties keep adapter order. Example: A has show priority 2 with
        // units of adPriority 1 and 3, and B has a null show priority with one unit of 5. The
        // result is B5, A3, A1.
        return listInfos.sortedWith(
            compareBy<Triple<String, Int, IKAdUnitDto>> { it.second }.thenByDescending { it.third.adPriority }
        )
    }
}
