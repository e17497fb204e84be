/*
 * Lazy log-message supplier returning fixed text for the handleFx start step.
 */
package com.google.ik_sdk.interstitial

internal val HandleFxStartLog = { "handleFx start" }
