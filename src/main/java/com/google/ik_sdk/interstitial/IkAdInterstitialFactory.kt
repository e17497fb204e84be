/*
 * Supplies a new InterstitialIkAd instance on every call, with no initialization check.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.mediation.ikad.InterstitialIkAd

internal val IkAdInterstitialFactory = {
    InterstitialIkAd()
}
