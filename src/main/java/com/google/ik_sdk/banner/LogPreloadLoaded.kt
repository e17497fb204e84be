/*
 * Singleton log-message lambda returning the text for a successful preload load.
 */
package com.google.ik_sdk.banner

object LogPreloadLoaded : () -> Any? {
    override fun invoke(): Any? {
        return "preloadAd_ onAdLoaded"
    }
}
