/*
 * Lazy log-message supplier returning fixed text for the loadAd none-ika01 branch.
 */
package com.google.ik_sdk.interstitial

internal val LoadAdNoneIka01Log = { "loadAd none ika01" }
