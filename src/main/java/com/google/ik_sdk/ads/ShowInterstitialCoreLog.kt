package com.google.ik_sdk.ads

/**
 * Function object that returns a fixed log line marking the start of the core interstitial show.
 */
internal object ShowInterstitialCoreLog : () -> String {
    override fun invoke(): String = "showInterstitialAdCore run"
}
