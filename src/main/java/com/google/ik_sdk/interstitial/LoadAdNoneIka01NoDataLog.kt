/*
 * Lazy log-message supplier for the none-ika01 branch when no data exists.
 */
package com.google.ik_sdk.interstitial

internal val LoadAdNoneIka01NoDataLog = { "loadAd none ika01 no data" }
