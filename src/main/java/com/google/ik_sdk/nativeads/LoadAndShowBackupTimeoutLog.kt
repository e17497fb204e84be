/*
 * Supplies the log text written just before a backup single-ad load starts.
 */
package com.google.ik_sdk.nativeads

internal val loadAndShowBackupTimeoutLog get() = "loadAndShowBackupAd_ loadSingleAdTimeout"
