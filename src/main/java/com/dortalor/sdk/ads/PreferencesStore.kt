/*
 * Reads and writes the URL_OF_ADS string in the DataStore held by AdSettingsStore. The flow emits
 * null while the key is unset. Both calls throw IllegalStateException if that store has not been
 * created yet.
 */
package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object PreferencesStore {
    fun getPreferenceFlow(): Flow<String?> {
        val key = PreferenceKeys.URL_OF_ADS
        val data = AdSettingsStore.dataStore ?: error("Must call IKDataStoreCore.create(context) first")
        return data.data.map { preferences ->
            preferences[key]
        }
    }

    suspend fun savePreference(value: String) {
        val key = PreferenceKeys.URL_OF_ADS
        val data = AdSettingsStore.dataStore ?: error("Must call IKDataStoreCore.create(context) first")
        data.edit { preferences ->
            preferences[key] = value
        }
    }
}
