/*
 * Copies each item of sourceAds, in order, into a new mutable list through a flow whose onEach
 * step runs on Dispatchers.Default.
 */
package com.google.ik_sdk.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

suspend fun LoadedAdsFlowCollector(sourceAds: List<Any>): MutableList<Any> {
    val collected = mutableListOf<Any>()

    sourceAds.asFlow()
        .catch {
        }
        .onEach { item ->
            collected.add(item)
        }
        .flowOn(Dispatchers.Default)
        .collect()

    // collect returns only after the flow completes, so the list holds every item here.
    return collected
}
