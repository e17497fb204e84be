/*
 * Reacts to a Remote Config update. Only when the updated keys include remote_version does it read
 * that value, store it in the local data store and set it as an Analytics user property.
 */
package com.google.ik_sdk.remote

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

internal class RemoteVersionUpdateTask(
    private val configUpdate: ConfigUpdate,
) {
    suspend fun run() {
        // Any exception from the lookup, the store write or the Analytics call is caught and
        // discarded, so run never throws to its caller.
        runCatching {
            if (configUpdate.updatedKeys.contains("remote_version")) {
                val remoteVersion = IKRemoteDataManager.mRemoteConfig
                    ?.getString("remote_version")
                    .orEmpty()

                // A missing config object or a blank value stops here, and the version stored
                // earlier is left unchanged.
                if (remoteVersion.isNotBlank()) {
                    IKSdkDataStore.putString("remote_version", remoteVersion)

                    // With no application context the value is still saved, but no user property
                    // is set.
                    IKBaseApplication.context()?.let {
                        FirebaseAnalytics.getInstance(it).setUserProperty("remote_version", remoteVersion)
                    }
                }
            }
        }
    }
}
