/*
 * Picks the best-ranked pending banner ad under a shared lock and shows it through the banner
 * object for its network, then starts loading the next ad for the screen. An empty list or an
 * unknown network falls back to IKBannerController.loadAndShow with the same arguments. Because
 * the lock is held until the show job ends, concurrent calls run strictly one after another.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.banner.IKBannerController
import com.dortalor.android.sdk.format.banner.`IKBannerController$createIKSdkBaseListener$1`
import com.dortalor.android.sdk.format.banner.`IKBannerController$showAdNormal$2$1$2`
import com.dortalor.android.sdk.format.banner.IKSdkBaseBannerAd
import com.dortalor.android.sdk.listener.sdk.IKSdkShowWidgetAdListener
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun CoroutineScope.loadAndShowBannerCoroutine(addAndGetFlag: Boolean, listener: IKSdkShowWidgetAdListener?, screen: String, adView: IKWidgetAdViewCore?, baseListener: `IKBannerController$createIKSdkBaseListener$1`?, loadAndShowFlag: Boolean, widgetDetail: IKSdkProdWidgetDetailDto) {
    // The whole body, including the wait on the show job, runs inside this lock, so a second call
    // suspends here until the first finishes.
    IKBannerController.mutexWait.withLock {
        val adObjects = IKBannerController.addAndGetAdObject(addAndGetFlag)
        // The primary selector ranks the ads and the secondary one only breaks ties, so if two ads
        // give equal primary keys, the one with the larger secondary key wins. An empty list gives
        // null.
        val dto = adObjects.maxWithOrNull(compareBy<SDKAdPriorityDto>(PrimaryPrioritySelector, SecondaryPrioritySelector))
        // With nothing to show, the controller's own load-and-show path takes over.
        if (dto == null) {
            IKBannerController.loadAndShow(addAndGetFlag, listener, screen, adView, baseListener, loadAndShowFlag, widgetDetail)
            return@withLock
        }
        // pick the banner implementation matching the best ad's network
        val network: AdNetwork
        val bannerAd: IKSdkBaseBannerAd?
        when (dto.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                network = AdNetwork.AD_MOB
                bannerAd = IKBannerController.admob
            }
            AdNetwork.AD_MANAGER.value -> {
                network = AdNetwork.AD_MANAGER
                bannerAd = IKBannerController.adGam
            }
            AdNetwork.AD_MAX.value -> {
                network = AdNetwork.AD_MAX
                bannerAd = IKBannerController.adMax
            }
            AdNetwork.AD_FAIR_BID.value -> {
                network = AdNetwork.AD_FAIR_BID
                bannerAd = IKBannerController.adFairBid
            }
            AdNetwork.AD_IK.value -> {
                network = AdNetwork.AD_IK
                bannerAd = IKBannerController.adIK
            }
            else -> {
                // An unrecognised network value leaves bannerAd null, so the code falls through to
                // loadAndShow and this network value is never used.
                network = AdNetwork.AD_MOB
                bannerAd = null
            }
        }
        if (bannerAd != null) {
            // joined after the ad is handed to showAdNetwork
            val job = launch { awaitCancellation() }
            IKBannerController.showAdNetwork(bannerAd, screen, adView, network, baseListener, listener, widgetDetail, job)
            // Suspends while still holding the lock until that job is cancelled.
            job.join()
            // Starts loading the next ad for this screen once the shown one is done.
            IKBannerController.loadAd(screen, `IKBannerController$showAdNormal$2$1$2`())
            return@withLock
        }
        IKBannerController.loadAndShow(addAndGetFlag, listener, screen, adView, baseListener, loadAndShowFlag, widgetDetail)
    }
}
