/*
 * Builds, only when invoked, a log line noting an ad dismissal on screenName.
 */
package com.google.ik_sdk.remote

class AdDismissLog2(val screenName: String) : () -> String {
    override fun invoke(): String = "screen=$screenName onAdDismiss"
}
