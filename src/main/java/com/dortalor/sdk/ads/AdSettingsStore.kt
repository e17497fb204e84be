/*
 * Holds one DataStore for the network's settings and exposes single keys as Flows. dataStore must
 * be assigned before any getData call.
 */
package com.dortalor.sdk.ads

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The network's DataStore settings; DortaLorAdController.initialize creates dataStore.
 */
internal object AdSettingsStore {
    var dataStore: DataStore<Preferences>? = null
    val storeDelegate = preferencesDataStore(name = "dortalor_ads_settings")
    val properties: Array<KProperty<*>> = arrayOf(AdSettingsStore::dataStore)

    fun <T> getData(key: Preferences.Key<T>): Flow<T?> {
        // Throws IllegalStateException when dataStore is still null.
        val data = dataStore ?: error("Must call DortaLorAdController.initialize(application) first")
        // Each stored change emits the key's current value, or null while the key is unset.
        return data.data.map { it[key] }
    }
}
