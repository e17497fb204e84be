/*
 * When run, reports a load failure to the wrapped callback as a DortaLorAdError with message
 * "encrypt error" and code 4003.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class EncryptErrorCallback(
    private val callback: DortaLorAdLoadCallback<DortaLorAdResponse>
) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(DortaLorAdError("encrypt error", 4003))
    }
}
