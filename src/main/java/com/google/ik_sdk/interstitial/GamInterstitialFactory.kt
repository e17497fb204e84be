/*
 * Supplies a new GAM-mediated interstitial instance on every call, unconditionally.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.mediation.gam.InterstitialGam

internal val GamInterstitialFactory = {
    InterstitialGam()
}
