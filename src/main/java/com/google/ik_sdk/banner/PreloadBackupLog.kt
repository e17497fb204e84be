/*
 * Returns the fixed log line written when preloading switches to a backup ad.
 */
package com.google.ik_sdk.banner

internal object PreloadBackupLog {
    operator fun invoke(): String = "preloadAd_ loadBackupAd"
}
