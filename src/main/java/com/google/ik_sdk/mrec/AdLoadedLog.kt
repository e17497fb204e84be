/*
 * Returns a fixed log message recording that a normally shown ad loaded.
 */
package com.google.ik_sdk.mrec

object AdLoadedLog : () -> Any {
    override fun invoke(): Any = "showAdNormal_ onAdLoaded"
}
