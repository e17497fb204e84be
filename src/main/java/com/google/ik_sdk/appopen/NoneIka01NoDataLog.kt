/*
 * Constant log text logged after failing with NO_DATA_TO_LOAD_AD because no start adapters exist.
 */
package com.google.ik_sdk.appopen

data object NoneIka01NoDataLog : () -> String {
    override fun invoke(): String = "loadAd none ika01 no data"
}
