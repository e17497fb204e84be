/*
 * Picks one rewarded ad from a priority list and shows it through the matching network. showAds
 * holds IKRewardedController.mutexWait for the whole pick-and-show, so concurrent calls run one
 * after another. It adds each of four networks to the list, picks the winner and logs it. For a
 * known network it stores a launched coroutine in jobRef, reports readiness, calls that network's
 * showAd, then joins the job before releasing the lock.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.format.rewarded.IKRewardedController
import com.dortalor.android.sdk.format.rewarded.IKRewardedController.ShowAdsCustomAdsListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowRewardAdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * jobRef is a shared reference, so any holder of the same Ref sees the job stored during showAds.
 */
internal class RewardAdShower(
    private val ads: ArrayList<SDKAdPriorityDto>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val showListener: IKSdkShowRewardAdListener?,
    private val activity: Activity,
    private val placement: String,
    private val adsListener: ShowAdsCustomAdsListener
) {
    suspend fun showAds(coroutineScope: CoroutineScope) {
        IKRewardedController.mutexWait.withLock {
            IKRewardedController.addAdsToList(ads, AdNetwork.AD_MOB, 8)
            IKRewardedController.addAdsToList(ads, AdNetwork.AD_MANAGER, 8)
            IKRewardedController.addAdsToList(ads, AdNetwork.AD_MAX, 8)
            IKRewardedController.addAdsToList(ads, AdNetwork.AD_FAIR_BID, 8)

            // Keep the ads with the highest ad priority, then pick the one with the highest show priority
            val maxAdValue = ads.maxByOrNull { it.adPriority }
            // Every ad whose adPriority equals the maximum is kept, e.g. adPriority [3,5,5] keeps
            // the two 5s. With an empty list the threshold falls back to 0 and nothing is kept.
            val filteredAds = ads.filter { it.adPriority >= (maxAdValue?.adPriority ?: 0) }
            // Among the kept ads the highest showPriority wins, e.g. showPriority 2 and 7 picks 7.
            // The firstOrNull fallback only runs when ads is empty, and then yields null.
            val selectedAd = filteredAds.maxByOrNull { it.showPriority } ?: ads.firstOrNull()
            val network = selectedAd?.adNetwork

            IKRewardedController.showLogSdk("showAds", ProcessShowLog(placement, network))

            // The network string is matched against each enum's value, so null or any unmatched
            // string reaches the else branch.
            when (network) {
                AdNetwork.AD_MOB.value -> {
                    // The job is launched before showAd, and the join below suspends while still
                    // holding the mutex until the job completes.
                    jobRef.element = coroutineScope.launch { DelayStartCoroutine()() }
                    // selectedAd is non-null here because network was read from it.
                    showListener?.onAdReady(selectedAd!!.showPriority)
                    IKRewardedController.admob.showAd(coroutineScope, activity, placement, adsListener)
                    jobRef.element?.join()
                }

                AdNetwork.AD_MANAGER.value -> {
                    jobRef.element = coroutineScope.launch { DelayStepCoroutine()() }
                    showListener?.onAdReady(selectedAd!!.showPriority)
                    IKRewardedController.adGam.showAd(coroutineScope, activity, placement, adsListener)
                    jobRef.element?.join()
                }

                AdNetwork.AD_MAX.value -> {
                    jobRef.element = coroutineScope.launch { DelayPollCoroutine()() }
                    // MAX and FairBid report 0 instead of the ad's showPriority.
                    showListener?.onAdReady(0)
                    // If adMax is null, nothing is shown, but the job is still joined.
                    IKRewardedController.adMax?.showAd(coroutineScope, activity, placement, adsListener)
                    jobRef.element?.join()
                }

                AdNetwork.AD_FAIR_BID.value -> {
                    jobRef.element = coroutineScope.launch { DelayWaitCoroutine()() }
                    showListener?.onAdReady(0)
                    IKRewardedController.adFairBid?.showAd(coroutineScope, activity, placement, adsListener)
                    jobRef.element?.join()
                }

                else -> {
                    IKRewardedController.showLogSdk("showAds", NoAdNetworkLog(placement))
                    // The failure is reported while the mutex is still held.
                    adsListener.onAdShowFailed(
                        "",
                        placement,
                        "",
                        IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )
                }
            }
        }
    }
}
