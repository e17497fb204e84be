package com.google.ik_sdk.nativeads

/**
 * Log text for a backup show failure: the other-ad config holds no unit to load.
 */
internal val backupAdUnitInvalidLog get() = "loadAndShowBackupAd_ onAdShowFail_ ad unit invalid"
