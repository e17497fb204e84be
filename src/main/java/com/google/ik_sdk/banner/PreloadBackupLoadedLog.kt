/*
 * Returns a constant preload backup-loaded message string, through one shared companion instance.
 */
package com.google.ik_sdk.banner

class PreloadBackupLoadedLog : () -> Any {
    override fun invoke(): Any = "preloadAd_ loadBackupAd_ onAdLoaded"
    companion object { val instance = PreloadBackupLoadedLog() }
}
