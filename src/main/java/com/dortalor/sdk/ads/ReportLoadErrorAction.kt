/*
 * Forwards a failed response holder to the load callback as a DortaLorAdError. A missing message
 * becomes an empty string, and a missing code becomes 4001.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class ReportLoadErrorAction(
    private val result: AdResponseHolder,
    private val callback: DortaLorAdLoadCallback<DortaLorAdResponse>,
) : () -> Unit {

    override fun invoke() {
        callback.onAdFailedToLoad(
            DortaLorAdError(
                result.errorMessage ?: "",
                result.errorCode ?: 4001
            )
        )
    }
}
