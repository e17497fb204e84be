/*
 * Constant log text logged when today has no dated open-label adapters.
 */
package com.google.ik_sdk.appopen

data object NoneIka01Log : () -> String {
    override fun invoke(): String = "loadAd none ika01"
}
