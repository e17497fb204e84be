/*
 * Returns the fixed log line written when a preload finishes loading an ad.
 */
package com.google.ik_sdk.banner

internal object PreloadLoadedLog {
    operator fun invoke(): String = "preloadAd_ onAdLoaded"
}
