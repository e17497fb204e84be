/*
 * Returns a fixed log message recording that the normal-show path started loading an ad.
 */
package com.google.ik_sdk.mrec

object ShowAdLoadLog : () -> Any {
    override fun invoke(): Any = "showAdNormal_ loadAd"
}
