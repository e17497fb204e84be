/*
 * Lazy log-message supplier returning fixed text for the handleFx load step.
 */
package com.google.ik_sdk.interstitial

internal val HandleFxLoadAdLog = { "handleFx loadAd" }
