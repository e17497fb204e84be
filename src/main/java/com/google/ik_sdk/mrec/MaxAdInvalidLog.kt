/*
 * Returns a fixed log message for a load-and-show failure with an invalid maxAdOj.
 */
package com.google.ik_sdk.mrec

object MaxAdInvalidLog : () -> Any {
    override fun invoke(): Any = "loadAndShowAd_ onAdShowFail_ maxAdOj invalid"
}
