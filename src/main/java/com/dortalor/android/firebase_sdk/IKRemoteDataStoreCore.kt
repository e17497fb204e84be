/*
 * Stores key-value data in one private SharedPreferences file. create opens the file once, using
 * double-checked locking on a volatile field. Until create succeeds, or if opening the file fails,
 * every getter returns the default it was given and every setter does nothing. Writes use apply,
 * which updates memory right away and writes to disk in the background.
 */
package com.dortalor.android.firebase_sdk

import android.content.Context
import android.content.SharedPreferences

internal object IKRemoteDataStoreCore {

    private const val PREFS_NAME = "ik_sdk_remote_data_store"

    @Volatile
    private var sharedPreferences: SharedPreferences? = null

    fun create(applicationContext: Context) {
        // The outer null check skips the lock once the file is open, and the inner check stops two
        // threads that both passed the outer check from opening it twice.
        if (sharedPreferences == null) {
            synchronized(this) {
                if (sharedPreferences == null) {
                    runCatching {
                        sharedPreferences =
                            applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    }
                }
            }
        }
    }

    fun getBoolean(key: String, default: Boolean): Boolean =
        sharedPreferences?.getBoolean(key, default) ?: default

    fun getInt(key: String, default: Int): Int =
        sharedPreferences?.getInt(key, default) ?: default

    fun getLong(key: String, default: Long): Long =
        sharedPreferences?.getLong(key, default) ?: default

    /**
     * The Elvis operator covers a missing store and a null stored string, so the result is never
     * null.
     */
    fun getString(key: String, default: String): String =
        sharedPreferences?.getString(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(key: String, value: String) {
        sharedPreferences?.edit()?.putString(key, value)?.apply()
    }

    fun remove(key: String) {
        sharedPreferences?.edit()?.remove(key)?.apply()
    }
}
