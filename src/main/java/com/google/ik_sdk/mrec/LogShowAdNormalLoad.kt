/*
 * Supplies a fixed log label for the normal load-and-show path.
 */
package com.google.ik_sdk.mrec

object LogShowAdNormalLoad : () -> String {
    override fun invoke(): String {
        return "showAdNormal_ loadAndShow"
    }

}
