/*
 * Lazy log-message supplier for the none-ika01 branch while already running.
 */
package com.google.ik_sdk.interstitial

internal val LoadAdNoneIka01RunningLog = { "loadAd none ika01 running" }
