/*
 * Runs one interstitial show attempt while holding the controller's shared mutex. It fills the ads
 * list for five networks, picks the top-ranked entry and launches a wait job into jobRef. It then
 * sends the show call to that network's controller, passing customListener. If there is no entry
 * or the network matches no case, it reports NO_AD_FROM_SERVER and logs. The lock is held until
 * that job finishes, so overlapping invocations run one after another.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdsScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener
import kotlin.comparisons.compareBy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class ShowAdsCoroutine(
    private val ads: ArrayList<SDKAdPriorityDto>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val showListener: IKSdkShowAdListener?,
    private val activity: Activity,
    private val placementName: String,
    private val customListener: ShowAdsCustomListener
) {

    /**
     * A member extension operator, so it must be called with a CoroutineScope receiver; that scope
     * runs the launch below and is the `this` passed to every showAd call.
     */
    suspend operator fun CoroutineScope.invoke() {
        IKInterController.mutexWait.withLock {
            // All five calls run inside the lock and before selection, so the choice below sees
            // whatever they leave in ads.
            IKInterController.addAdsToList(ads, AdNetwork.AD_MOB, 8)
            IKInterController.addAdsToList(ads, AdNetwork.AD_MANAGER, 8)
            IKInterController.addAdsToList(ads, AdNetwork.AD_MAX, 8)
            IKInterController.addAdsToList(ads, AdNetwork.AD_FAIR_BID, 8)
            IKInterController.addAdsToList(ads, AdNetwork.AD_IK, 8)

            // Ranks by ShowPrioritySelector, then by AdPrioritySelector on ties; maxWithOrNull
            // keeps the earlier entry when both are equal. The fallback is null too when ads is
            // empty, so adNetwork becomes null and the else branch runs.
            val readyAd = ads.maxWithOrNull(compareBy(ShowPrioritySelector, AdPrioritySelector))
                ?: ads.getOrNull(0)
            val adNetwork = readyAd?.adNetwork

            // The lock is held until this job has finished (joined below).
            jobRef.element = launch(block = ShowAdsWaitJob())

            IKInterController.showLogSdk("showAds", ProcessShowLogMessage(placementName, adNetwork))
            when (adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    // The `!!` cannot throw here, because adNetwork is non-null only when readyAd
                    // is.
                    showListener?.onAdReady(readyAd!!.showPriority)
                    IKInterController.admob.showAd(
                        this,
                        activity,
                        placementName, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, customListener
                    )
                }

                AdNetwork.AD_MANAGER.value -> {
                    showListener?.onAdReady(readyAd!!.showPriority)
                    IKInterController.adGam.showAd(
                        this,
                        activity,
                        placementName, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, customListener
                    )
                }

                AdNetwork.AD_MAX.value ->{
                    // This branch and the two after it report priority 0, not readyAd's
                    // showPriority. onAdReady still fires when adMax is null, and then no show
                    // call is made.
                    showListener?.onAdReady(0)
                    IKInterController.adMax?.showAd(
                        this,
                        activity,
                        placementName, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, customListener
                    )
                }

                AdNetwork.AD_FAIR_BID.value ->{
                    showListener?.onAdReady(0)
                    IKInterController.adFairBid?.showAd(
                        this,
                        activity,
                        placementName, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL.value, customListener
                    )
                }

                AdNetwork.AD_IK.value ->{
                    showListener?.onAdReady(0)
                    IKInterController.adIK?.showAd(
                        this,
                        activity,
                        placementName, AdsScriptName.INTERSTITIAL_IKAD_INAPP_NORMAL.value, customListener
                    )
                }

                else -> {
                    // The failure is sent to customListener, not showListener, with empty strings
                    // as the first and third arguments.
                    customListener.onAdShowFailed("", placementName, "", IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                    IKInterController.showLogSdk("showAds", NoValidAdNetworkLogMessage(placementName))
                }
            }
            // Waiting here, inside withLock, keeps the next caller blocked on mutexWait until the
            // launched job ends.
            jobRef.element?.join()
        }
    }
}
