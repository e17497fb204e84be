/*
 * Reports the outcome of loading an ad of type AdT: success or error.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.model.DortaLorAdError

interface DortaLorAdLoadCallback<AdT> {
    fun onAdFailedToLoad(error: DortaLorAdError)
    fun onAdLoaded(ads: AdT)
}
