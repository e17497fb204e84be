/*
 * Supplies the log text for an ad shown through a display view, built again on each read.
 */
package com.google.ik_sdk.nativeads

val showedLog get() = "showWithDisplayAdView_ onAdShowed"
