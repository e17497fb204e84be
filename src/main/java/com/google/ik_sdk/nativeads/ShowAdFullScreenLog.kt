/*
 * Log message marking a request to show an ad full screen.
 */
package com.google.ik_sdk.nativeads

internal object ShowAdFullScreenLog : () -> String {
    override fun invoke(): String = "showAdFullScreen"
}
