/*
 * Sets the load-callback type for interstitial ads of the in-house network.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd

interface DortaLorAdInterstitialLoadCallback : DortaLorAdLoadCallback<DortaLorInterstitialAd>
