/*
 * Returns the same invalid-maxAdOj failure message as MaxAdInvalidLog, from a separate object.
 */
package com.google.ik_sdk.mrec

object MaxAdInvalidLog2 : () -> Any {
    override fun invoke(): Any = "loadAndShowAd_ onAdShowFail_ maxAdOj invalid"
}
