/*
 * Initializes TormeraAds with the application context and a listener; a null context skips
 * initialization silently, and a thrown error clears isInitializing immediately.
 */
package com.google.ik_sdk.init

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.mediation.tormera.IKTormeRaHelper
import com.dortalor.android.sdk.utils.IKLogs

import io.tormera.sdk.TormeraAds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun InitTormeRaCoroutine(appId: String) {
    try {
        IKLogs.dNone("IKTormeRaHelper", LogRunInit)
        IKBaseApplication.context()?.let { context ->
            TormeraAds.initialize(context, appId, IKTormeRaHelperInitializeListener())
        }
    } catch (throwable: Throwable) {
        IKTormeRaHelper.isInitializing.set(false)
        IKLogs.dNone("IKTormeRaHelper", LogInitFailure(throwable))
    }
    // Runs after success or failure: a fresh main-dispatcher scope clears the flag 30 seconds
    // later, outliving this call.
    CoroutineScope(Dispatchers.Main).launch { InitFlagResetCoroutine() }
}
