/*
 * Function object returning the fixed log text for a shown full-screen ad.
 */
package com.google.ik_sdk.nativeads

object ShowedLogMessage: () -> String {
    override fun invoke(): String {
        return "showAdFullScreen_ onAdShowed"
    }
}
