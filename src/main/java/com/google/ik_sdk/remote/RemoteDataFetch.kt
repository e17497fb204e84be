/*
 * Triggers a remote data fetch through IKFirebaseRemote from a coroutine.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.firebase_sdk.IKFirebaseRemote

internal class RemoteDataFetch {
    suspend fun run() {
        IKFirebaseRemote.fetchRemoteData()
    }
}
