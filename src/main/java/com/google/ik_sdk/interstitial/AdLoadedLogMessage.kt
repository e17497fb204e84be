package com.google.ik_sdk.interstitial

/** A constant string used for logging that an ad has been loaded. */
internal object AdLoadedLogMessage : () -> String {
    /**
     * A single object, because the text takes no arguments and never changes.
     */
    override fun invoke() = "onAdLoaded"
}
