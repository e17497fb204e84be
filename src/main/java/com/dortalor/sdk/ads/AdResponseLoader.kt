/*
 * Turns the data held by an AdResponseHolder into a DortaLorAdResponse and reports the outcome to
 * a load callback when invoked as a no-argument function. Missing data reports the holder's code
 * or 4006. Data that DortaLorAdHolder.getObject cannot turn into a response reports the holder's
 * code or 4004. Otherwise the response goes to onAdLoaded.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.core.DortaLorAdHolder
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class AdResponseLoader(
    private val responseHolder: AdResponseHolder,
    private val loadCallback: DortaLorAdLoadCallback<DortaLorAdResponse>
): Function0<Unit?> {

    /**
     * Returns null only on the missing-data path and Unit otherwise, including after a decode
     * failure.
     */
    override fun invoke(): Unit? {
        val encryptedData = responseHolder.getData()
        if (encryptedData == null) {
            loadCallback.onAdFailedToLoad(
                DortaLorAdError(
                    "data == null",
                    responseHolder.getCode() ?: 4006
                )
            )
            return null
        } else {
            // The cast requires the held data to be a String; any other type throws instead of
            // reaching the callback.
            val adResponse = DortaLorAdHolder.getObject(
                encryptedData as String, DortaLorAdResponse::class.java
            )
            if (adResponse == null) {
                loadCallback.onAdFailedToLoad(DortaLorAdError(
                    "decrypt error",
                    responseHolder.getCode() ?: 4004
                ))
            } else {
                loadCallback.onAdLoaded(adResponse)
            }
        }
        return Unit
    }
}
