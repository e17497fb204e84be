/*
 * Lazily builds the log line recording an ad dismissal on a screen.
 */
package com.google.ik_sdk.remote

internal class OnAdsDismissLog(val screen: String) : Function0<String> {
    override fun invoke(): String = "screen=$screen onAdsDismiss"
}
