/*
 * Loads AdMob interstitials and shows them over an activity. loadCoreAd checks the unit and
 * creates an IKSdkHandleTimeoutAd for the load. It then gives an InterstitialAdmobCallbackLoad to
 * InterstitialLoadLambda and starts the handler. showAd launches InterstitialShowLambda on the
 * main dispatcher.
 */
package com.dortalor.android.sdk.mediation.admob

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.ik_sdk.ad.InterstitialLoadLambda
import com.google.ik_sdk.ad.InterstitialShowLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AdMob interstitials: loads a unit into the list, shows the best ready one over an activity. */
class InterstitialAdmob : IKSdkBaseAd<InterstitialAd>(AdNetwork.AD_MOB) {
    override val adFormatName: String = "interstitial"

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<InterstitialAd>,
    ) {
        // When loadableUnit gives null, the load stops before any handler or request exists.
        val unit = loadableUnit(idAds, callback) ?: return
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        // The load callback reports both outcomes to handleTimeout, along with the priority and
        // unit needed to wrap a loaded ad.
        val loadCallback = InterstitialAdmobCallbackLoad(this, handleTimeout, coroutineScope, showPriority, idAds, scriptName)
        InterstitialLoadLambda(context, unit, AdRequest.Builder().build(), loadCallback)(coroutineScope)
        // Started only after the request has been handed off.
        handleTimeout.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        // InterstitialShowLambda is built and then invoked with the launched coroutine's own
        // scope.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            InterstitialShowLambda(this@InterstitialAdmob, adsListener, screen, scriptName, activity)(this)
        }
    }

    /**
     * The lambdas read the ad's unit and response only when a paid event comes; a null ad tracks
     * both as "unknown".
     */
    fun setupOnPaidEventListener(ad: InterstitialAd?, screen: String) = gmaPaidEventListener(screen, { ad?.adUnitId }, { ad?.responseInfo })
}
