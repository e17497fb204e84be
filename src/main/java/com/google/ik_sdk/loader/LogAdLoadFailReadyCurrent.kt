/*
 * Log message supplier; the fixed text is produced only when invoked.
 */
package com.google.ik_sdk.loader

internal object LogAdLoadFailReadyCurrent : () -> String {
    override fun invoke(): String = "onAdLoadFail READY_CURRENT_AD loaded"
}
