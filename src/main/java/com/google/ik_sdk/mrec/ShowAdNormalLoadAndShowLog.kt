/*
 * Yields the fixed text logged before showAdNormalCoroutine falls back to loadAndShow.
 */
package com.google.ik_sdk.mrec

object ShowAdNormalLoadAndShowLog : Function0<String> {
    override fun invoke(): String {
        return "showAdNormal_ loadAndShow"
    }
}
