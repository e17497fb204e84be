/*
 * Returns a fixed log message recording that a normally shown ad was displayed.
 */
package com.google.ik_sdk.mrec

object AdShownLog : () -> Any {
    override fun invoke(): Any = "showAdNormal_ onAdShowed"
}
