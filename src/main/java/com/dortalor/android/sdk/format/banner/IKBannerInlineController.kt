package com.dortalor.android.sdk.format.banner

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/** banner inline ads in widget views; as IKBannerController, the script is not read yet. */
object IKBannerInlineController : IKSdkBaseAdController() {
    override val mTrackingListener: IKSdkBaseTrackingListener
        get() = object : IKSdkBaseTrackingListener("", "banner_inline", "", "") {}

    override suspend fun getAdDto(): IKSdkBaseDto? = mAdDto

    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?,
        isRecall: Boolean = false
    ) = showBanner(this, screen, adListener, isRecall)
}
