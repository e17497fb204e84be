/*
 * Shows collapsible banners in widget views, loading a fresh one for each show instead of using
 * ready ads. showAd checks the context and whether ads may load. It then walks the adapters
 * getAdDataInApp gives for the screen, and within each adapter its units by descending adPriority.
 * It awaits each unit's load and show before trying the next. The first unit that shows ends the
 * walk; if every unit fails, adListener gets the last error.
 */
package com.dortalor.android.sdk.format.banner

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAdController
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseTrackingListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.mediation.admob.BannerAdmob
import com.dortalor.android.sdk.mediation.gam.BannerCollapseGam
import com.dortalor.android.sdk.utils.IKSdkExt
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.banner.BannerCollapseAdmobFactory
import kotlinx.coroutines.CompletableDeferred

/**
 * Collapsible banners in widget views: each show loads one, through the script's AdMob and Ad
 * Manager units in priority order, and shows the first that fills.
 */
object IKBannerCollapseController : IKSdkBaseAdController() {
    override val admob: BannerAdmob? by lazy { BannerCollapseAdmobFactory() as BannerAdmob? }
    override val adGam: IKSdkBaseBannerAd<*>? by lazy { BannerCollapseGam() }

    override val mTrackingListener: IKSdkBaseTrackingListener by lazy {
        object : IKSdkBaseTrackingListener("", "banner_collapse", "", "") {}
    }

    /**
     * Refreshes mAdDto when the repository has a collapse script; otherwise it returns the value
     * already held, which may be null.
     */
    override suspend fun getAdDto(): IKSdkBaseDto? {
        IKDataRepository.getInstance()?.getSDKBannerCollapse()?.let { mAdDto = it }
        return mAdDto
    }

    fun showAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        adListener: IKSdkShowWidgetAdListener?,
        isRecall: Boolean = false
    ) {
        mTrackingListener.isRecall = isRecall
        val listener = trackedListener(onClick = { adListener?.onAdClick() })
        IKSdkExt.launchWithSupervisorJob(mUiScope) {
            val context = IKBaseApplication.context()
            // A missing context wins over premium: the error is CONTEXT_NOT_VALID whenever the
            // context is null, and USER_PREMIUM otherwise.
            if (!IKSdkUtilsCore.canLoadAdAsync() || context == null) {
                adListener?.onAdShowFail(IKAdError(if (context == null) IKSdkErrorCode.CONTEXT_NOT_VALID else IKSdkErrorCode.USER_PREMIUM))
                return@launchWithSupervisorJob
            }
            // Stays as is when no adapter has a banner loader or any units, so an empty script
            // fails with NO_AD_FROM_SERVER.
            var error = IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
            for (adapter in getAdDataInApp(screen).orEmpty()) {
                val loader = adLoader(adapter.adNetwork) as? IKSdkBaseBannerAd<*> ?: continue
                // Units without adPriority sort as 0; for example, priorities 5, null and 2 are
                // tried as 5, 2, null.
                for (unit in adapter.adData.orEmpty().sortedByDescending { it.adPriority ?: 0 }) {
                    // complete returns false after the first result, so a unit's late second
                    // callback changes nothing.
                    val shown = CompletableDeferred<IKAdError?>()
                    loader.loadAndShowCollapsibleAd(context, unit, itemAds, adView, screen, listener, object : IKSdkShowWidgetAdListener {
                        override fun onAdShowed(adData: IKSdkBaseLoadedAd<*>) {
                            // Only the first completion forwards onAdShowed, so each unit reports
                            // a success to the app at most once.
                            if (shown.complete(null)) adListener?.onAdShowed(adData)
                        }

                        override fun onAdShowFail(error: IKAdError) {
                            shown.complete(error)
                        }

                        override fun onAdClick() {
                            adListener?.onAdClick()
                        }
                    })
                    // A null result means the ad showed, which ends the whole walk; an error is
                    // kept and the next unit is tried.
                    error = shown.await() ?: return@launchWithSupervisorJob
                }
            }
            // Reached only after every unit failed or none was tried; the app sees the last error
            // recorded.
            adListener?.onAdShowFail(error)
        }
    }
}
