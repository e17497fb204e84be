/*
 * Delivers a load failure to the listener stored under the id, if its reference still resolves. It
 * then removes the entry whether or not a listener was found.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd

internal val NotifyLoadFailCoroutine: suspend (IKInterstitialAd, String, IKAdError) -> Unit = { ad, idCopy, error ->
    ad.loadAdListener[idCopy]?.get()?.onAdLoadFail(error)
    ad.loadAdListener.remove(idCopy)
}
