/*
 * Returns the same load-and-show log text as LogShowAdNormalLoad when invoked.
 */
package com.google.ik_sdk.mrec

object LogShowAdNormalLoadAndShow : () -> String {
    override fun invoke(): String {
        return "showAdNormal_ loadAndShow"
    }

}
