/*
 * Stores typed values in SharedPreferences as JSON strings. get reads a key's string and decodes
 * it with Gson into the key's storageClass, and put logs the key and writes through putJson. The
 * config, picker and usage accessors are fixed-key wrappers over these two.
 */
package io.tormera.sdk

import android.content.SharedPreferences
import com.google.gson.Gson

/** The SDK's key-value store: each StorageKey's value kept as JSON in the SDK's shared preferences. */
internal class SharedPreferencesStorage(private val preferences: SharedPreferences, private val logger: Logger) : AppStorage {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(storageKey: StorageKey): T? =
        preferences.getString(storageKey.storageName, null)?.let { Gson().fromJson(it, storageKey.storageClass) as T? }

    override fun <T> put(storageKey: StorageKey, t: T) {
        logger.verbose("put ${storageKey.storageName}")
        preferences.putJson(storageKey, t as Any?)
    }

    override fun getConfig(): ManifestConfig? = get(StorageKey.MANIFEST_STORAGE_KEY)
    override fun setConfig(config: ConfigSource) = put(StorageKey.MANIFEST_STORAGE_KEY, config)
    override fun getListener(): AdPickerUsage? = get(StorageKey.AD_PICKER_STORAGE_KEY)
    override fun setListener(listener: AdPickerUsage) = put(StorageKey.AD_PICKER_STORAGE_KEY, listener)
    override fun load(): UsageStat? = get(StorageKey.USAGE_STAT_STORAGE_KEY)
    override fun save(usageStat: UsageStat) = put(StorageKey.USAGE_STAT_STORAGE_KEY, usageStat)
}
