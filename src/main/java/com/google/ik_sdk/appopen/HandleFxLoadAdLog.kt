/*
 * Constant log text passed to showLogSdk just before the priority-sorted nfx adapters load.
 */
package com.google.ik_sdk.appopen

data object HandleFxLoadAdLog : () -> String {
    override fun invoke(): String = "handleFx loadAd"
}
