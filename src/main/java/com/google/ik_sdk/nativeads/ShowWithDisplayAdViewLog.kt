/*
 * Log message marking a show request through a display ad view.
 */
package com.google.ik_sdk.nativeads

internal object ShowWithDisplayAdViewLog : () -> String {
    override fun invoke(): String = "showWithDisplayAdView"
}
