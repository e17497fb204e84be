/*
 * Message function returning the same text as PreloadBackupLoadedLog.
 */
package com.google.ik_sdk.nativeads

data object PreloadBackupLoadedLogAlt : () -> String {
    override fun invoke() =
        "preloadAd_ loadBackupAd_ onAdLoaded"
}
