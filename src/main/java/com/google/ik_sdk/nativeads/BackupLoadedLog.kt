/*
 * Supplies the log text for a backup ad that loaded, built again on every read.
 */
package com.google.ik_sdk.nativeads

val backupLoadedLog get() = "loadAndShowBackupAd_ onAdLoaded"
