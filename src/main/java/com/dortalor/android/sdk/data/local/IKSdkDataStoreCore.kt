/*
 * Wraps two Preferences DataStores, one for settings and one for purchases, behind typed suspend
 * getters and setters. Each object supplies a function that picks its store from a context. init
 * runs that function once. Reads take the first snapshot of the store's data flow and look the key
 * up in it. Writes and removals go through edit. Before init, every put and remove does nothing.
 */
package com.dortalor.android.sdk.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * Kept at file level so each file name is bound by a single delegate; the two names keep settings
 * and purchases in separate files.
 */
private val Context.sdkDataStore: DataStore<Preferences> by preferencesDataStore("ik_sdk_data")
private val Context.sdkBillingDataStore: DataStore<Preferences> by preferencesDataStore("ik_sdk_billing")

/**
 * Typed reads and writes of one Preferences DataStore. Until the SDK's start hands it the
 * application context (init), every read answers its default and writes are dropped.
 */
open class IKSdkPreferenceStore internal constructor(private val pick: (Context) -> DataStore<Preferences>) {
    // Volatile so a store set by init on one thread is seen by reads and writes running on
    // coroutine threads.
    @Volatile
    private var store: DataStore<Preferences>? = null

    // Takes the application context, so passing an activity does not tie the store to that
    // activity's lifetime.
    fun init(context: Context) {
        store = pick(context.applicationContext)
    }

    // A missing key, or a store not yet set by init, falls back to defaultValue.
    private suspend fun <T> read(key: Preferences.Key<T>, defaultValue: T): T =
        store?.data?.first()?.get(key) ?: defaultValue

    private suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        store?.edit { it[key] = value }
    }

    suspend fun getString(key: String, defaultValue: String) = read(stringPreferencesKey(key), defaultValue)
    suspend fun getBoolean(key: String, defaultValue: Boolean) = read(booleanPreferencesKey(key), defaultValue)
    suspend fun getInt(key: String, defaultValue: Int) = read(intPreferencesKey(key), defaultValue)
    suspend fun getLong(key: String, defaultValue: Long) = read(longPreferencesKey(key), defaultValue)
    suspend fun putString(key: String, value: String) = write(stringPreferencesKey(key), value)
    suspend fun putBoolean(key: String, value: Boolean) = write(booleanPreferencesKey(key), value)
    suspend fun putInt(key: String, value: Int) = write(intPreferencesKey(key), value)
    suspend fun putLong(key: String, value: Long) = write(longPreferencesKey(key), value)

    /** Removes the key whatever type it was stored with. */
    suspend fun remove(key: String) {
        // Matches on the key's name alone, so the caller need not know which typed put wrote it;
        // an unknown name removes nothing.
        store?.edit { prefs -> prefs.asMap().keys.filter { it.name == key }.forEach { prefs.remove(it) } }
    }
}

/** The SDK's settings store. */
object IKSdkDataStoreCore : IKSdkPreferenceStore({ it.sdkDataStore })

/** The SDK's purchase store, kept apart from its settings. */
object IKSdkDataStoreBillingCore : IKSdkPreferenceStore({ it.sdkBillingDataStore })
