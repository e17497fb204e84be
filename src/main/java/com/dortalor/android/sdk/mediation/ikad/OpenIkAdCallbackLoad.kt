/*
 * Connects the in-house network's app-open load callback to the SDK's timeout handler. A loaded ad
 * is wrapped by openAd.createDto with the unit's show priority before it reaches
 * handleTimeout.onLoaded. A failure becomes an IKAdError carrying the network's own code and
 * message.
 */
package com.dortalor.android.sdk.mediation.ikad

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import kotlinx.coroutines.CoroutineScope

/** Hands one unit's load result from the in-house network to the app-open adapter's timeout handler. */
class OpenIkAdCallbackLoad(
    private val openAd: OpenIkAd,
    private val coroutineScope: CoroutineScope,
    private val handleTimeout: IKSdkHandleTimeoutAd<DortaLorOpenAd>,
    private val idAds: IKAdUnitDto,
    private val showPriority: Int,
    private val scriptName: String,
) : DortaLorAdOpenLoadCallback {
    override fun onAdLoaded(ads: DortaLorOpenAd) {
        handleTimeout.onLoaded(openAd, coroutineScope, openAd.createDto(showPriority, ads, idAds), scriptName)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        // The network's error code is passed on as it is, not mapped to an IKSdkErrorCode.
        handleTimeout.onLoadFail(openAd, IKAdError(error.errorCode, error.message), scriptName)
    }
}
