/*
 * Starts VAST parsing from XML on the IO dispatcher when the device is online, and otherwise
 * reports a no-network error on the main thread.
 */
package com.dortalor.sdk.ads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VastPlayer(
    val context: Context,
    val listener: VastAdState?,
) {
    val scope = CoroutineScope(Dispatchers.Main)

    fun loadVideoWithData(xmlData: String) {
        AdLogger.logDebug("VASTPlayer loadVideoWithData\n$xmlData")
        if (NetworkChecker.isConnected(context)) {
            scope.launch(Dispatchers.IO) {
                VastPlayerReadyTask(this@VastPlayer, xmlData).run()
            }
        } else {
            sendError(VastError.ERROR_NO_NETWORK)
        }
    }

    fun sendError(error: VastError) {
        AdLogger.logDebug("VASTPlayer  sendError")
        // With a null listener, the error is dropped without launching anything.
        if (listener != null) {
            scope.launch(Dispatchers.Main) {
                VastErrorTask(this@VastPlayer, error).run()
            }
        }
    }

}
