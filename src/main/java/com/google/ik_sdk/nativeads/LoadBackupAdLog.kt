/*
 * Message function returning the constant log text for the backup load path.
 */
package com.google.ik_sdk.nativeads

data object LoadBackupAdLog : () -> String {
    override fun invoke() =
        "loadAndShowBackupAd"
}
