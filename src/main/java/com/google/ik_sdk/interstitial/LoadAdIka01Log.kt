/*
 * Lazy log-message supplier returning fixed text for the loadAd ika01 branch.
 */
package com.google.ik_sdk.interstitial

internal val LoadAdIka01Log = { "loadAd ika01" }
