/*
 * Supplies a new AdMob-mediated interstitial instance on every call, unconditionally.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.mediation.admob.InterstitialAdmob

internal val AdmobInterstitialFactory = {
    InterstitialAdmob()
}
