/*
 * Lazy log-message supplier returning fixed text for a showCustom call that cannot show.
 */
package com.google.ik_sdk.interstitial

internal val ShowCustomCantShowLog = { "showCustom cant show" }
