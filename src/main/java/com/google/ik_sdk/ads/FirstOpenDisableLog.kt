/*
 * Fixed message supplier noting that the first ad is disabled on first open, shared through
 * INSTANCE.
 */
package com.google.ik_sdk.ads

class FirstOpenDisableLog : Function0<String> {
    override fun invoke(): String {
        return "FirstOpenApp disableFirstAd"
    }

    companion object {
        val INSTANCE: FirstOpenDisableLog = FirstOpenDisableLog()
    }
}
