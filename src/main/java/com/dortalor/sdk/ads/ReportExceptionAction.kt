/*
 * Reports a thrown exception to the load callback as a failure with code 4002. A null exception
 * message becomes an empty string.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class ReportExceptionAction(
    private val callback: DortaLorAdLoadCallback<DortaLorAdResponse>,
    private val error: Throwable,
) : () -> Unit {

    override fun invoke() {
        callback.onAdFailedToLoad(
            DortaLorAdError(error.message.orEmpty(), 4002)
        )
    }
}
