/*
 * Parses the VAST document off the main thread on the Default dispatcher, filling a holder. A
 * parse error, or success without an ad, goes to sendError. A parsed ad is handed to
 * VastLoadCompletion on the main thread through the player's scope.
 */
package com.dortalor.sdk.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VastPlayerReadyTask(
    private val vastPlayer: VastPlayer,
    private val vastUrl: String
) {
    suspend fun run() {
        val vc = VastContext(vastPlayer.context)
        val holder = VastHolder(vc)
        val error = withContext(Dispatchers.Default) {
            VastParseTask(holder, vastPlayer, vastUrl).doInBackground()
        }

        if (error == VastError.ERROR_NONE) {
            val ad = holder.vastAd
            if (ad == null) {
                vastPlayer.sendError(VastError.ERROR_POST_VALIDATION)
            } else {
                AdLogger.logDebug("VASTPlayer  sendReady")

                // With no listener set, a parsed ad is dropped without any callback.
                if (vastPlayer.listener != null) {
                    vastPlayer.scope.launch(Dispatchers.Main) {
                        VastLoadCompletion(vastPlayer, ad).run()
                    }
                }
            }
        } else {
            vastPlayer.sendError(error)
        }
    }
}
