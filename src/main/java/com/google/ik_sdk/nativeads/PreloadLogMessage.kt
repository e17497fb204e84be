/*
 * Function object returning the fixed log text for a successful backup load.
 */
package com.google.ik_sdk.nativeads

object PreloadLogMessage: () -> String {
    override fun invoke(): String {
        return "preloadAd_ loadBackupAd_ onAdLoaded"
    }
}
