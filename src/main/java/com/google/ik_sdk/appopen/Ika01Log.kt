/*
 * Constant log text logged before loading today's dated open-label adapters.
 */
package com.google.ik_sdk.appopen

data object Ika01Log : () -> String {
    override fun invoke(): String = "loadAd ika01"
}
