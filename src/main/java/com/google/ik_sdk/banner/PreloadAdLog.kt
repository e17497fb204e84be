/*
 * Log message marking a preload call.
 */
package com.google.ik_sdk.banner

object PreloadAdLog : () -> Any {
    override fun invoke() = "preloadAd"
}
