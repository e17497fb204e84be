/*
 * Creates a MAX interstitial only once the AppLovin helper reports initialization; otherwise
 * yields null, which callers must handle.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.InterstitialMax

internal val ApplovinInterstitialFactory = {
    if (IKApplovinHelper.isInitialized()) InterstitialMax() else null
}
