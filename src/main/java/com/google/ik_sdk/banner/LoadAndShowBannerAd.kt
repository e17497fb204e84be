/*
 * Chooses and shows an inline banner while holding the controller's shared mutex, preferring an ad
 * object the controller already has for the widget's ad type. The candidate with the highest
 * priority wins, and its network value maps both to an AdNetwork enum and to the matching
 * controller ad instance. With no candidate, or with a network value outside the four known ones,
 * the controller's full loadAndShow path runs instead. Otherwise the chosen ad is shown, and a new
 * load is queued once the show job finishes.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.banner.IKBannerInlineController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class LoadAndShowBannerAd(
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val autoShow: Boolean,
    private val showListener: IKSdkShowWidgetAdListener,
    private val adPlacement: String,
    private val widgetView: IKWidgetAdViewCore,
    private val baseListener: IKBannerBaseListener,
    private val backupEnabled: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Everything below runs under the shared mutex, so this selection, show and reload never
        // overlap with other holders of the same lock.
        IKBannerInlineController.mutexWait.withLock {
            val adType = widgetDetail.adSize?.adType
            // When priorities are equal, the adNetwork values decide the winner; an empty list
            // makes maxWithOrNull return null.
            val adDto: SDKAdPriorityDto? = IKBannerInlineController.addAndGetAdObject(adType, autoShow)
                .maxWithOrNull(compareBy<SDKAdPriorityDto>({ it.priority }, { it.adNetwork }))

            if (adDto == null) {
                IKBannerInlineController.loadAndShow(
                    autoShow,
                    showListener,
                    adPlacement,
                    widgetView,
                    baseListener,
                    backupEnabled,
                    widgetDetail
                )
            } else {
                // Both whens match on the same adNetwork value, so an unknown value gives null in
                // each and leads to the else branch below.
                val adNetwork = when (adDto.adNetwork) {
                    AdNetwork.AD_MOB.value -> AdNetwork.AD_MOB
                    AdNetwork.AD_MANAGER.value -> AdNetwork.AD_MANAGER
                    AdNetwork.AD_MAX.value -> AdNetwork.AD_MAX
                    AdNetwork.AD_FAIR_BID.value -> AdNetwork.AD_FAIR_BID
                    else -> null
                }
                val ad = when (adDto.adNetwork) {
                    AdNetwork.AD_MOB.value -> IKBannerInlineController.admob
                    AdNetwork.AD_MANAGER.value -> IKBannerInlineController.adGam
                    AdNetwork.AD_MAX.value -> IKBannerInlineController.adMax
                    AdNetwork.AD_FAIR_BID.value -> IKBannerInlineController.adFairBid
                    else -> null
                }
                if (ad != null) {
                    val timeoutJob = scope.launch { }
                    IKBannerInlineController.showAdNetwork(ad, adPlacement, widgetView, adNetwork!!, baseListener, showListener, widgetDetail, timeoutJob)
                    // Suspends, still holding the lock, until the job passed to showAdNetwork
                    // completes, and only then starts the next load with a normal show callback.
                    timeoutJob.join()
                    // load ad
                    IKBannerInlineController.loadAd(adPlacement, ShowAdNormalCallback())
                } else {
                    IKBannerInlineController.loadAndShow(
                        autoShow,
                        showListener,
                        adPlacement,
                        widgetView,
                        baseListener,
                        backupEnabled,
                        widgetDetail
                    )
                }
            }
        }
    }
}
