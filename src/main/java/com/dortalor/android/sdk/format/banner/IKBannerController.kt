package com.dortalor.android.sdk.format.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Banner ads in widget views. The banner scripts are not read from the SDK's database yet (the
 * repository has no banner getters), and no banner adapter is built, so a banner placement ends in
 * the load failure of an empty script.
 */
object IKBannerController : IKSdkBaseAdController() {
    override val mTrackingListener: IKSdkBaseTrackingListener
        get() = object : IKSdkBaseTrackingListener("", "banner", "", "") {}

    override suspend fun getAdDto(): IKSdkBaseDto? = mAdDto

    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?,
        isRecall: Boolean = false
    ) = showBanner(this, screen, adListener, isRecall)
}

/** Loads for the screen and reports a failure to the view when nothing can be shown. */
internal fun showBanner(
    controller: IKSdkBaseAdController,
    screen: String,
    adListener: IKSdkShowWidgetAdListener?,
    isRecall: Boolean
) {
    controller.mTrackingListener.isRecall = isRecall
    controller.loadAd(screen, object : IKSdkLoadAdCoreListener {
        override fun onAdLoaded() {}

        override fun onAdLoadFail(error: IKAdError) {
            adListener?.onAdShowFail(error)
        }
    })
}
