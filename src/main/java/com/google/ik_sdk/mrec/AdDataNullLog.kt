/*
 * Function object that returns a fixed log message for missing ad data.
 */
package com.google.ik_sdk.mrec

object AdDataNullLog : () -> Any {
    override fun invoke(): Any = "loadAndShowAdNetwork_ onAdShowFail_ adData == null"
}
