/*
 * Returns the manager's remote config map when it has entries. Otherwise it builds a new map that
 * wraps each raw Firebase remote value in IKRemoteConfigValue under the same key.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

object RemoteConfigDataLoader {
    suspend fun load(): Map<String, IKRemoteConfigValue> {
        return if (IKRemoteDataManager.remoteConfigData.isEmpty()) {
            // The fallback map is not stored back into the manager, so later calls build it again
            // while the manager's map stays empty.
            hashMapOf<String, IKRemoteConfigValue>().apply {
                IKFirebaseRemote.remoteConfigData.forEach { entry ->
                    this[entry.key] = IKRemoteConfigValue(entry.value)
                }
            }
        } else {
            IKRemoteDataManager.remoteConfigData
        }
    }
}
