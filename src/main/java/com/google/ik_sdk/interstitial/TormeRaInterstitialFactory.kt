package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.mediation.tormera.IKTormeRaHelper
import com.dortalor.android.sdk.mediation.tormera.InterstitialTormeRa

/**
 * Returns null unless the TormeRa helper is initialized; callers must handle null.
 */
internal val TormeRaInterstitialFactory = {
    if (IKTormeRaHelper.isInitialized) InterstitialTormeRa() else null
}
