/*
 * Loads and shows a collapsible banner in the given widget view, using only the Ad Manager and
 * AdMob adapters from IKBannerCollapseController's ad configuration. Three guards run in order:
 * ads must be allowed, an application context must exist, and at least one adapter must remain.
 * Each guard reports its own error to the caller and stops. The candidates are sorted on a
 * background dispatcher and tried one at a time with loadAndShowForNetwork, stopping at the first
 * that reports success. Failures after the guards go through a ShowAdsCollapseShowAdListener that
 * wraps the caller's listener, so the placement and widget details travel with every error.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.banner.IKBannerCollapseController
import com.dortalor.android.sdk.format.banner.ShowAdsCollapseShowAdListener
import com.dortalor.android.sdk.format.banner.ShowAdsCollapseSuccess
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.utils.IKLogs
import com.dortalor.android.sdk.utils.IKSdkUtilsCore
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads and shows a collapsible banner, trying each ad network in turn */
internal object BannerCollapseShowJob {

    suspend operator fun invoke(
        showListener: IKSdkShowWidgetAdListener?,
        widgetView: IKWidgetAdViewCore,
        widgetDetail: IKSdkProdWidgetDetailDto,
        placement: String
    ) {
        // When canLoadAdAsync is false, the request is rejected as USER_PREMIUM in the outermost
        // else branch.
        if (IKSdkUtilsCore.canLoadAdAsync()) {
            val context = WeakReference(IKBaseApplication.getInstance()?.applicationContext).get()
            if (context != null) {
                IKLogs.d("IKBannerCollapseC", message = CollapseEnableLog(widgetDetail))
                val baseListener = IKBannerCollapseController.createIKSdkBaseListener(showListener)
                val adShowListener = ShowAdsCollapseShowAdListener(
                    showListener,
                    placement,
                    widgetDetail,
                    widgetView,
                    baseListener
                )

                // Only adapters whose adNetwork matches the Ad Manager or AdMob value are kept. A
                // null DTO or a null adapters list gives null, which the check below treats as
                // empty.
                val listAdUnit = IKBannerCollapseController.getAdDto()
                    ?.adapters
                    ?.filter {
                        listOf(AdNetwork.AD_MANAGER.value, AdNetwork.AD_MOB.value).contains(it.adNetwork)
                    }

                if (listAdUnit.isNullOrEmpty()) {
                    adShowListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                    IKLogs.d("IKBannerCollapseC", message = CollapseNoAdFromServerLog)
                    return
                }

                // Sorting runs on Dispatchers.Default, and the sorted result is checked for
                // emptiness again before any network is tried.
                val listSorted = withContext(Dispatchers.Default) { listAdUnit.sortListAdUnit() }
                if (listSorted.isEmpty()) {
                    adShowListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                    IKLogs.d("IKBannerCollapseC", message = CollapseNoAdShowFailLog)
                } else {
                    var showSuccess = false
                    listSorted.forEach {
                        val (adNetwork, _, adUnit) = it
                        // A new success wrapper is made for each attempt, and every one forwards
                        // to the shared adShowListener.
                        val showAdListener = ShowAdsCollapseSuccess(adShowListener)
                        showSuccess = IKBannerCollapseController.loadAndShowForNetwork(
                            context,
                            widgetView,
                            widgetDetail,
                            baseListener,
                            placement,
                            adNetwork,
                            adUnit,
                            showAdListener
                        )
                        // This return leaves the whole invoke, so no later network is tried after
                        // a success.
                        if (showSuccess) {
                            return
                        }
                    }
                    // This point is reached only after every sorted network returned false.
                    if (!showSuccess) {
                        adShowListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                        IKLogs.d("IKBannerCollapseC", message = NoAdFromServerLogMessage)
                    }
                }
            } else {
                // Context and premium failures go straight to the nullable caller listener without
                // the wrapper, so a null listener gets no callback.
                showListener?.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                IKLogs.d("IKBannerCollapseC", message = LogShowFailContext)
            }
        } else {
            showListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            IKLogs.d("IKBannerCollapseC", message = LogShowFailUserPremium)
        }
    }
}
