/*
 * Constant log text logged before loading the enabled start adapters in priority order.
 */
package com.google.ik_sdk.appopen

data object NoneIka01RunningLog : () -> String {
    override fun invoke(): String = "loadAd none ika01 running"
}
