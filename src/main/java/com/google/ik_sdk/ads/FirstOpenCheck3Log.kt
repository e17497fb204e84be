/*
 * Function object that returns a fixed log line for the third check's network result.
 */
package com.google.ik_sdk.ads

internal object FirstOpenCheck3Log : () -> String {
    override fun invoke(): String = "FirstOpenApp run check3 NETWORK_AD_NOT_VALID_TO_LOAD"
}
