package com.dortalor.android.sdk.core

import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.google.android.gms.tasks.Task
import com.google.ik_sdk.remote.LogTaskComplete
import com.google.ik_sdk.remote.NotifyRemoteConfigFailureCoroutine
import com.google.ik_sdk.remote.RemoteConfigFetchCallback
import com.dortalor.android.sdk.utils.IKSdkExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Listens for one remote-config fetch: a fetched config is synced into the SDK's database, a
 * failed one is reported to IKRemoteDataManager.configCallback.
 */
class ConfigUpdateCallback : IKFirebaseRemoteConfigListener {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onComplete(value: Task<Boolean>) {
        IKRemoteDataManager.showLogSdk("FirebaseRemoteCallback", LogTaskComplete(value))
        IKSdkExt.launchWithSupervisorJob(scope) {
            // Posted after IKFirebaseRemote has told all its listeners, so the list is not changed while it is read.
            IKFirebaseRemote.removeCompleteListener(this@ConfigUpdateCallback)
            if (value.isSuccessful) {
                RemoteConfigFetchCallback()
            } else {
                IKRemoteDataManager.configCallback?.let { NotifyRemoteConfigFailureCoroutine(it, value).run() }
            }
        }
    }
}
