/*
 * Message function returning the constant log text for showing the last backup ad.
 */
package com.google.ik_sdk.nativeads

data object ShowLastBackupAdLog2 : () -> String {
    override fun invoke() =
        "showLastBackupAd"
}
