/*
 * Lazy log-message supplier returning fixed text when showCustom begins.
 */
package com.google.ik_sdk.interstitial

internal val ShowCustomStartLog = { "showCustom start" }
