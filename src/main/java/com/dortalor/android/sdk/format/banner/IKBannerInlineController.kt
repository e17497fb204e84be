/*
 * Shows inline banner ads in widget views through the same showBanner path as IKBannerController.
 * It has its own lazily made AdMob and Ad Manager loaders, its own tracking label, and the inline
 * script from the repository.
 */
package com.dortalor.android.sdk.format.banner

import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.admob.BannerAdmob
import com.dortalor.android.sdk.mediation.admob.BannerInlineAdmob
import com.dortalor.android.sdk.mediation.gam.BannerGam
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.banner.BannerInlineGamFactory

/** banner inline ads in widget views, shown as IKBannerController shows banners. */
object IKBannerInlineController : IKSdkBaseAdController() {
    override val admob: BannerAdmob? by lazy { BannerInlineAdmob() }
    override val adGam: BannerGam? by lazy(BannerInlineGamFactory)

    /**
     * The format label banner_inline keeps this controller's tracking events apart from plain
     * banners.
     */
    override val mTrackingListener: IKSdkBaseTrackingListener =
        object : IKSdkBaseTrackingListener("", "banner_inline", "", "") {}

    /**
     * Replaces mAdDto only when the repository returns an inline script; otherwise it returns the
     * earlier value, which may be null.
     */
    override suspend fun getAdDto(): IKSdkBaseDto? {
        IKDataRepository.getInstance()?.getSDKBannerInline()?.let { mAdDto = it }
        return mAdDto
    }

    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?,
        isRecall: Boolean = false
    ) = showBanner(this, screen, adView, adListener, isRecall)
}
