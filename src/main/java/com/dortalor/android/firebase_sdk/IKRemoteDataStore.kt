/*
 * Typed key-value reads and writes for String, Boolean, Int and Long, plus removal of a key, all
 * forwarded to IKRemoteDataStoreCore. Each suspend method runs its core call inside
 * withContext(Dispatchers.IO) and returns the core's result.
 */
package com.dortalor.android.firebase_sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

object IKRemoteDataStore {

    // String
    suspend fun putString(key: String, value: String): Unit = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.putString(key, value)
    }

    /**
     * The default is handed unchanged to the core, and whatever the core returns is passed back to
     * the caller.
     */
    suspend fun getString(key: String, default: String): String = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.getString(key, default)
    }

    /**
     * Cold flow: each collection makes one read in the collector's own context, not on
     * Dispatchers.IO. It emits that single value and completes, so a later write is only seen when
     * the flow is collected again.
     */
    fun getStringFlow(key: String, default: String): Flow<String> = flow {
        emit(IKRemoteDataStoreCore.getString(key, default))
    }

    // Boolean
    suspend fun putBoolean(key: String, value: Boolean): Unit = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.putBoolean(key, value)
    }

    suspend fun getBoolean(key: String, default: Boolean): Boolean = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.getBoolean(key, default)
    }

    fun getBooleanFlow(key: String, default: Boolean): Flow<Boolean> = flow {
        emit(IKRemoteDataStoreCore.getBoolean(key, default))
    }

    // Int
    suspend fun putInt(key: String, value: Int): Unit = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.putInt(key, value)
    }

    suspend fun getInt(key: String, default: Int): Int = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.getInt(key, default)
    }

    fun getIntFlow(key: String, default: Int): Flow<Int> = flow {
        emit(IKRemoteDataStoreCore.getInt(key, default))
    }

    // Long
    suspend fun putLong(key: String, value: Long): Unit = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.putLong(key, value)
    }

    suspend fun getLong(key: String, default: Long): Long = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.getLong(key, default)
    }

    fun getLongFlow(key: String, default: Long): Flow<Long> = flow {
        emit(IKRemoteDataStoreCore.getLong(key, default))
    }

    // Remove
    suspend fun remove(key: String): Unit = withContext(Dispatchers.IO) {
        IKRemoteDataStoreCore.remove(key)
    }
}
