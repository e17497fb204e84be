/*
 * Reads the remote version string, saves it locally and sets it as an analytics user property;
 * nothing happens without a config instance or with a blank value.
 */
package com.google.ik_sdk.remote

import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.data.local.IKSdkDataStore

suspend fun syncRemoteVersion(): Result<Unit> =
    runCatching {
        val remoteConfig = IKRemoteDataManager.mRemoteConfig ?: return@runCatching
        val remoteVersion = remoteConfig.getString("remote_version").orEmpty()
        if (remoteVersion.isBlank()) return@runCatching

        IKSdkDataStore.putString("remote_version", remoteVersion)

        // The analytics step is skipped when no application context is available.
        IKBaseApplication.context()?.let { context ->
            FirebaseAnalytics.getInstance(context)
                .setUserProperty("remote_version", remoteVersion)
        }
    }
