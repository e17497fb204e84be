/*
 * Runs the update check on the Default dispatcher, off the caller's thread, then logs the result.
 * It reports the result through the optional callback as either an update being available or the
 * check failing.
 */
package com.google.ik_sdk.remote

import com.dortalor.android.sdk.core.CoreController
import com.dortalor.android.sdk.listener.keep.SDKNewVersionUpdateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckUpdateAppTask(
    private val controller: CoreController,
    private val callback: SDKNewVersionUpdateCallback?,
) {
    suspend fun check() {
        val hasUpdate = withContext(Dispatchers.Default) { checkUpdateAppCoroutine(controller) }
        controller.showLogD("checkUpdateApp", HasUpdateLog(hasUpdate))

        if (hasUpdate) {
            // The callback gets null rather than any version details.
            callback?.onUpdateAvailable(null)
        } else {
            callback?.onUpdateFail()
        }
    }
}
