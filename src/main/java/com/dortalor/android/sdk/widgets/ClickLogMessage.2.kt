/*
 * Lambda that supplies the click log text, passed to showLogD when an ad is clicked.
 */
package com.dortalor.android.sdk.widgets

internal val clickLogMessage = { "onAdClick" }
