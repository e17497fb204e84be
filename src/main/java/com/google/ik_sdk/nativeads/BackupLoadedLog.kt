package com.google.ik_sdk.nativeads

/**
 * Fixed log text for a successful backup load, rebuilt on each read.
 */
private val backupLoadedLog get() = "loadAndShowBackupAd_ onAdLoaded"
