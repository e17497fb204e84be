/*
 * Produces a fixed log message reporting that a single-ad load timed out.
 */
package com.google.ik_sdk.banner

/** Log: loadSingleAd timeout */
internal object LoadSingleAdTimeoutLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowBackupAd_ loadSingleAdTimeout"
    }
}
