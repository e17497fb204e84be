package com.dortalor.android.sdk.mediation.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener

/** A MAX load's listener: only the load's outcome counts; a show sets its own listener. */
abstract class MaxAdLoadListener : MaxAdListener {
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
}

/**
 * MAX's events for one shown full-screen ad: once displayed the adapter's ad is showing; events are
 * reported to the show's listener under its screen; a close and a failed show run the show's own handlers.
 */
class MaxShowListener(
    private val adapter: MaxFullScreenAd<*>,
    private val listener: IKSdkBaseListener,
    private val screen: String,
    private val loadedAd: IKSdkBaseLoadedAd<*>,
    private val onAdHidden: () -> Unit,
    private val onShowFailed: (IKAdError?) -> Unit,
) : MaxAdListener {
    private val scriptName get() = "show__${loadedAd.adPriority}"

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayed(ad: MaxAd) {
        adapter.adShowing = true
        listener.onAdShowed(adapter.adNetworkName, screen, scriptName, loadedAd.showPriority, loadedAd.uuid)
        listener.onAdImpression(adapter.adNetworkName, screen, scriptName, loadedAd.uuid)
    }

    override fun onAdHidden(ad: MaxAd) = onAdHidden()

    override fun onAdClicked(ad: MaxAd) = listener.onAdClicked(adapter.adNetworkName, screen, scriptName, loadedAd.uuid)

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = onShowFailed(IKAdError(error))
}

/** The shown ad's callback: a close or a failed show ends the show the same way as MAX's own events. */
class ShowAdListener(
    private val onAdHidden: () -> Unit,
    private val onShowFailed: (IKAdError?) -> Unit,
) : com.dortalor.android.sdk.listener.sdk.IKAdActionCallback<Any, Any> {
    override fun onAdDismiss(adNetwork: String) = onAdHidden()

    override fun onAdShowFail(adNetwork: String, error: IKAdError) = onShowFailed(error)
}
