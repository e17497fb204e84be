/*
 * Yields the fixed text logged in showAdNormalCoroutine before loadAd runs.
 */
package com.google.ik_sdk.mrec

object ShowAdNormalLoadAdLog : Function0<String> {
    override fun invoke(): String {
        return "showAdNormal_ loadAd"
    }
}
