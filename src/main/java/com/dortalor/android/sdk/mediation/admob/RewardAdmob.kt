/*
 * Loads AdMob rewarded ads and shows them over an activity. loadCoreAd checks the unit and creates
 * an IKSdkHandleTimeoutAd. It then calls RewardedAd.load with adRequest() and an inline callback
 * that reports both outcomes to the handler, and starts the handler last. showAd launches
 * rewardAdmobShowCoroutine on the main dispatcher.
 */
package com.dortalor.android.sdk.mediation.admob

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.rewarded.IKSdkBaseRewardAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.ik_sdk.ad.rewardAdmobShowCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AdMob rewarded ads: loads a unit into the list, shows the best ready one and reports its reward. */
open class RewardAdmob(adNetwork: AdNetwork = AdNetwork.AD_MOB) : IKSdkBaseRewardAd<RewardedAd>(adNetwork) {
    /**
     * Open, like the class and its AdNetwork parameter, so a subclass can load with its own
     * request; the default request has no extras.
     */
    open fun adRequest(): AdRequest = AdRequest.Builder().build()

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<RewardedAd>,
    ) {
        // A null from loadableUnit ends the load before any handler or request exists.
        val unit = loadableUnit(idAds, callback) ?: return
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        RewardedAd.load(context, unit, adRequest(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                // createDto wraps the loaded ad with the show priority and the unit before the
                // handler gets it.
                handleTimeout.onLoaded(this@RewardAdmob, coroutineScope, createDto(showPriority, ad, idAds), scriptName)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                handleTimeout.onLoadFail(this@RewardAdmob, IKAdError(adError), scriptName)
            }
        })
        // Started only after RewardedAd.load has been called.
        handleTimeout.startHandle(this, scriptName)
    }

    /**
     * The unit and response are read when a paid event comes; a null ad tracks both as "unknown".
     */
    fun setupOnPaidEventListener(ad: RewardedAd?, screen: String) = gmaPaidEventListener(screen, { ad?.adUnitId }, { ad?.responseInfo })

    override fun showAd(coroutineScope: CoroutineScope, activity: Activity, screen: String, adsListener: IKSdkBaseListener) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) { rewardAdmobShowCoroutine(this@RewardAdmob, adsListener, screen, activity) }
    }
}
