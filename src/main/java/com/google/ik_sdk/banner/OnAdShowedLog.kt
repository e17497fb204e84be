/*
 * Produces a fixed log message reporting that an ad network showed an ad.
 */
package com.google.ik_sdk.banner

/** Log: showAdNetwork onAdShowed */
internal object OnAdShowedLog : () -> String {
    override fun invoke(): String {
        return "showAdNetwork_  onAdShowed"
    }
}
