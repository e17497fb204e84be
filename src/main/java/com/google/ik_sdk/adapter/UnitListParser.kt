/*
 * Turns the "value" string from the response's custom parameters into a list of IKCustomEventData
 * using SDKDataHolder.getObject and a Gson list type. It then returns that list sorted by p,
 * highest first.
 */
package com.google.ik_sdk.adapter

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

class UnitListParser(
    private val parameters: MaxAdapterResponseParameters,
) {
    suspend operator fun invoke(): MutableList<IKCustomEventData> {
        // An exception in the parse or the sort, or a null or non-list result, gives a new empty
        // mutable list, so callers never get null. Units whose p is null sort last.
        return runCatching {
            SDKDataHolder.getObject(
                parameters.customParameters.getString("value"),
                object : TypeToken<MutableList<IKCustomEventData>?>() { }.type,
            ) as? MutableList<IKCustomEventData>
        }.mapCatching { list ->
            list?.sortedByDescending { it.p }?.toMutableList()
        }.getOrNull() ?: mutableListOf()
    }
}
