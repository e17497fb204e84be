/*
 * Returns a fixed log message recording that a normally shown ad reloaded.
 */
package com.google.ik_sdk.mrec

object AdReloadedLog : () -> Any {
    override fun invoke(): Any = "showAdNormal_ onAdReloaded"
}
