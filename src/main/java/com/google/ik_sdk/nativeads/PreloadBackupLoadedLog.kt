/*
 * Message function returning the constant preload backup ad loaded log text.
 */
package com.google.ik_sdk.nativeads

data object PreloadBackupLoadedLog : () -> String {
    override fun invoke() =
        "preloadAd_ loadBackupAd_ onAdLoaded"
}
