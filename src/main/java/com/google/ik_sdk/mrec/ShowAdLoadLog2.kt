/*
 * Returns the same normal-show load message as ShowAdLoadLog, from a distinct object.
 */
package com.google.ik_sdk.mrec

object ShowAdLoadLog2 : () -> Any {
    override fun invoke(): Any = "showAdNormal_ loadAd"
}
