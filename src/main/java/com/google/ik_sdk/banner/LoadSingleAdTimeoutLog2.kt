/*
 * Log message for a backup ad load that timed out waiting for a single ad.
 */
package com.google.ik_sdk.banner

object LoadSingleAdTimeoutLog2: () -> Any {
    override fun invoke() = "loadAndShowBackupAd_ loadSingleAdTimeout"
}
