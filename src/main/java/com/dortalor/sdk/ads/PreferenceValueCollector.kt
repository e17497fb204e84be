/*
 * Turns a flow of Preferences snapshots into a flow of the value under one key, passing null
 * whenever that key is unset.
 */
package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceValueCollector(
    private val collector: FlowCollector<Any?>,
    private val key: Preferences.Key<Any>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key])
    }
}
