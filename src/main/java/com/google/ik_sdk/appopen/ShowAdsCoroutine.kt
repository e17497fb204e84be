/*
 * Picks one app-open ad from a merged candidate list and shows it through the matching network's
 * controller. Under a shared mutex it first fills the list from four networks and chooses one
 * entry. It then launches a job that starts the reload countdown and toggles the full-screen flag.
 * Finally it starts the show, or reports a failure if no network matched.
 */
package com.google.ik_sdk.appopen

import android.app.Activity

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.format.open_ads.IKAppOpenController
import com.dortalor.android.sdk.format.open_ads.`IKAppOpenController$showAds$customAdsListener$1`
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ShowAdsCoroutine(
    private val adList: ArrayList<SDKAdPriorityDto>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val listener: IKSdkShowAdListener?,
    private val activity: Activity,
    private val placement: String,
    private val adsListener: `IKAppOpenController$showAds$customAdsListener$1`,
    private val controller: IKAppOpenController,
) {
    /**
     * The launched job is stored in jobRef, so any code holding the same Ref can reach it.
     */
    suspend fun run(scope: CoroutineScope) {
        IKAppOpenController.mutexWait.withLock {

            // Each network's candidates are appended to adList itself, so the list the caller
            // passed in is changed.
            IKAppOpenController.addAdsToList(controller, adList, AdNetwork.AD_MOB, 4)
            IKAppOpenController.addAdsToList(controller, adList, AdNetwork.AD_MANAGER, 4)
            IKAppOpenController.addAdsToList(controller, adList, AdNetwork.AD_MAX, 4)
            IKAppOpenController.addAdsToList(controller, adList, AdNetwork.AD_IK, 4)

            // Highest ad priority first, then the highest show priority among those ads
            val byAdPriority = adList.maxByOrNull { it.adPriority }
            // Keeps only the entries tied at the top adPriority and takes the one with the highest
            // showPriority. For example, (2,1), (2,5), (1,9) as (adPriority, showPriority) yields
            // (2,5). An empty list gives null, which falls to the failure branch.
            val byPriority =
                adList.filter { it.adPriority >= (byAdPriority?.adPriority ?: 0) }
                    .maxByOrNull { it.showPriority } ?: adList.firstOrNull()
            val byAdNetwork = byPriority?.adNetwork

            // This job is launched before the show call, so the countdown and the flag toggle run
            // alongside it in the same scope.
            jobRef.element = scope.launch {
                IKAppOpenController.stateAutoReloadController.fStartCountdownLoadAfterShowFail(
                    true,
                    IKSdkController.sConfigDto?.autoReloadConfig?.delay?.openAd ?: IKConstants.THREE_SECOND,
                    IKSdkController.sConfigDto?.autoReloadConfig?.onClick?.openAd
                )
                IKAppOpenController.isShowAdFull = false
                // Keeps isShowAdFull false for 100 ms before setting it back to true.
                delay(100)
                IKAppOpenController.isShowAdFull = true
            }

            IKAppOpenController.showLogSdk("showAds", ProcessShowAdNetworkLog(placement, byAdNetwork))
            when {
                byAdNetwork == AdNetwork.AD_MOB.value -> {
                    // byAdNetwork matched a network value, so byPriority is non-null and the !!
                    // holds.
                    listener?.onAdReady(byPriority!!.showPriority)
                    IKAppOpenController.admob.showAd(scope, activity, placement, adsListener)
                }

                byAdNetwork == AdNetwork.AD_MANAGER.value -> {
                    listener?.onAdReady(byPriority!!.showPriority)
                    IKAppOpenController.adGam.showAd(scope, activity, placement, adsListener)
                }

                byAdNetwork == AdNetwork.AD_IK.value -> {
                    listener?.onAdReady(byPriority!!.showPriority)
                    IKAppOpenController.adIK?.showAd(scope, activity, placement, adsListener)
                }

                byAdNetwork == AdNetwork.AD_MAX.value -> {
                    listener?.onAdReady(0)
                    IKAppOpenController.adMax?.showAd(scope, activity, placement, adsListener)
                }

                else -> {
                    // Reached when no network matched, including when the list is empty; the
                    // failure is reported through the same adsListener that the show calls use.
                    adsListener.onAdShowFailed(
                        "",
                        placement,
                        "",
                        IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
                    )
                    IKAppOpenController.showLogSdk("showAds", NoAdNetworkLog(placement))
                }
            }

            // Joining inside withLock holds the mutex until the countdown start and the 100 ms
            // toggle finish, so later callers wait.
            jobRef.element?.join()
        }
    }
}
