package com.google.ik_sdk.checks

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.IKSdkOptions

/** Reload network state with current application context. */
internal object ReloadNetworkStateAction {
    suspend fun run() {
        // Does nothing when context() returns null; no reload is attempted then.
        IKBaseApplication.context()?.let { context ->
            IKSdkOptions.reloadNetworkState(context)
        }
    }
}
